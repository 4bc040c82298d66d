package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The image module of a wallet object or info row. No caller reads a field of it, so it carries
 * none and all instances are equal.
 */
public final class PrimaryInfo extends BaseParcelable {
    public static final Parcelable.Creator<PrimaryInfo> CREATOR =
            (Parcelable.Creator<PrimaryInfo>) (Parcelable.Creator) new ParcelCreator(13);

    @Override
    public final boolean equals(Object other) {
        return other instanceof PrimaryInfo;
    }

    @Override
    public final int hashCode() {
        return PrimaryInfo.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
