package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text module of a wallet object. No caller reads a field of it, so it carries none and all
 * instances are equal.
 */
public final class TextModuleData extends BaseParcelable {
    public static final Parcelable.Creator<TextModuleData> CREATOR =
            (Parcelable.Creator<TextModuleData>) (Parcelable.Creator) new ParcelCreator(15);

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextModuleData;
    }

    @Override
    public final int hashCode() {
        return TextModuleData.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
