package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payment descriptions of a FullWallet. No caller reads a field of it, so it carries none and
 * all instances are equal.
 */
public final class PaymentDescriptions extends BaseParcelable {
    public static final Parcelable.Creator<PaymentDescriptions> CREATOR =
            (Parcelable.Creator<PaymentDescriptions>) (Parcelable.Creator) new WalletCreator(7);

    @Override
    public final boolean equals(Object other) {
        return other instanceof PaymentDescriptions;
    }

    @Override
    public final int hashCode() {
        return PaymentDescriptions.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
