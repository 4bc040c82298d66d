package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a Cart. No caller reads a field of it, so it carries none and all instances are
 * equal.
 */
public final class LineItem extends BaseParcelable {
    public static final Parcelable.Creator<LineItem> CREATOR =
            (Parcelable.Creator<LineItem>) (Parcelable.Creator) new WalletCreator(1);

    @Override
    public final boolean equals(Object other) {
        return other instanceof LineItem;
    }

    @Override
    public final int hashCode() {
        return LineItem.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
