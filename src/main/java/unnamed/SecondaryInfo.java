package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A linked offer, app link or child of a wallet object's info row. No caller reads a field of it,
 * so it carries none and all instances are equal.
 */
public final class SecondaryInfo extends BaseParcelable {
    public static final Parcelable.Creator<SecondaryInfo> CREATOR =
            (Parcelable.Creator<SecondaryInfo>) (Parcelable.Creator) new ParcelCreator(14);

    @Override
    public final boolean equals(Object other) {
        return other instanceof SecondaryInfo;
    }

    @Override
    public final int hashCode() {
        return SecondaryInfo.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
