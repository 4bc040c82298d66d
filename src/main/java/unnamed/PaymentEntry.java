package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One action token of a SecurePaymentsPayload: its id and bytes, as the payments flow hands them
 * over. Parcelled as an object with the id as field 2 and the bytes as field 3.
 */
public final class PaymentEntry extends BaseParcelable {
    public static final Parcelable.Creator<PaymentEntry> CREATOR =
            (Parcelable.Creator<PaymentEntry>) (Parcelable.Creator) new ParcelCreator(1);

    public String id;
    public ByteMessage token;

    public PaymentEntry() {}

    public PaymentEntry(String id, ByteMessage token) {
        this.id = id;
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PaymentEntry)) {
            return false;
        }
        PaymentEntry entry = (PaymentEntry) other;
        return Objects.equals(id, entry.id) && Objects.equals(token, entry.token);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, token);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int position = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 2, id);
        ParcelWriter.writeByteArray(out, 3, token == null ? null : token.toByteArray());
        ParcelWriter.finishObjectHeader(out, position);
    }
}
