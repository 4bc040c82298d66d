package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One payment description of a MaskedWallet. No caller reads a field of it, so it carries none and
 * all instances are equal.
 */
public final class PaymentDescription extends BaseParcelable {
    public static final Parcelable.Creator<PaymentDescription> CREATOR =
            (Parcelable.Creator<PaymentDescription>) (Parcelable.Creator) new WalletCreator(8);

    @Override
    public final boolean equals(Object other) {
        return other instanceof PaymentDescription;
    }

    @Override
    public final int hashCode() {
        return PaymentDescription.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
