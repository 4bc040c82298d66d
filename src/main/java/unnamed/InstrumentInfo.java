package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment instrument of a wallet. No caller reads a field of it, so it carries none and all
 * instances are equal.
 */
public final class InstrumentInfo extends BaseParcelable {
    public static final Parcelable.Creator<InstrumentInfo> CREATOR =
            (Parcelable.Creator<InstrumentInfo>) (Parcelable.Creator) new WalletCreator(5);

    @Override
    public final boolean equals(Object other) {
        return other instanceof InstrumentInfo;
    }

    @Override
    public final int hashCode() {
        return InstrumentInfo.class.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out));
    }
}
