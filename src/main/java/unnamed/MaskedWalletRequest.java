package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The masked-wallet request of a BuyFlowConfig. No caller reads a field of it, so it carries none
 * and all instances are equal.
 */
public final class MaskedWalletRequest extends BaseParcelable {
    public static final Parcelable.Creator<MaskedWalletRequest> CREATOR =
            (Parcelable.Creator<MaskedWalletRequest>) (Parcelable.Creator) new ParcelCreator(5);

    @Override
    public final boolean equals(Object other) {
        return other instanceof MaskedWalletRequest;
    }

    @Override
    public final int hashCode() {
        return MaskedWalletRequest.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
