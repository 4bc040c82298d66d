package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card of a MaskedWallet. No caller reads a field of it, so it carries none and all instances
 * are equal.
 */
public final class CardInfo extends BaseParcelable {
    public static final Parcelable.Creator<CardInfo> CREATOR =
            (Parcelable.Creator<CardInfo>) (Parcelable.Creator) new WalletCreator(9);

    @Override
    public final boolean equals(Object other) {
        return other instanceof CardInfo;
    }

    @Override
    public final int hashCode() {
        return CardInfo.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
