package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The card a FullWallet pays with. No caller reads a field of it, so it carries none and all
 * instances are equal.
 */
public final class ProxyCard extends BaseParcelable {
    public static final Parcelable.Creator<ProxyCard> CREATOR =
            (Parcelable.Creator<ProxyCard>) (Parcelable.Creator) new WalletCreator(3);

    @Override
    public final boolean equals(Object other) {
        return other instanceof ProxyCard;
    }

    @Override
    public final int hashCode() {
        return ProxyCard.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
