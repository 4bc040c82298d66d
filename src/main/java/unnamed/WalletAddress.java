package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A billing or shipping address of a wallet. No caller reads a field of it, so it carries none and
 * all instances are equal.
 */
public final class WalletAddress extends BaseParcelable {
    public static final Parcelable.Creator<WalletAddress> CREATOR =
            (Parcelable.Creator<WalletAddress>) (Parcelable.Creator) new WalletCreator(4);

    @Override
    public final boolean equals(Object other) {
        return other instanceof WalletAddress;
    }

    @Override
    public final int hashCode() {
        return WalletAddress.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
