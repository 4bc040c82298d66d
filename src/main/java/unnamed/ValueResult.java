/*
 * Parcelable result holding one value. writeToParcel writes it as a string in field 1 inside an
 * object header; CREATOR reads fields up to the header's end, keeping only field 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A call's result carrying one value: the payment data, a JSON string, in field 1. */
public final class ValueResult extends BaseParcelable {
    public static final Parcelable.Creator<ValueResult> CREATOR = new Parcelable.Creator<ValueResult>() {
        @Override
        public ValueResult createFromParcel(Parcel in) {
            int end = ParcelWriter.readObjectHeader(in);
            String value = null;
            // Each field is an id and its end; moving to fieldEnd after every field skips unknown
            // ids and any bytes a read left over.
            while (in.dataPosition() < end) {
                int id = in.readInt();
                int fieldEnd = ParcelWriter.readEnd(in);
                if (id == 1) {
                    value = in.readString();
                }
                in.setDataPosition(fieldEnd);
            }
            // Leaves the parcel just past this object even if the last field ended early; a
            // missing field 1 gives a null value.
            in.setDataPosition(end);
            return new ValueResult(value);
        }

        @Override
        public ValueResult[] newArray(int size) {
            return new ValueResult[size];
        }
    };

    public final Object value;

    public ValueResult(Object value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int position = ParcelWriter.beginObjectHeader(out);
        // Value must be a String or null here, since it is cast.
        ParcelWriter.writeString(out, 1, (String) value);
        ParcelWriter.finishObjectHeader(out, position);
    }
}
