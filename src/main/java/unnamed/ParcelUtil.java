package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads and writes the values of a binder transaction's parcels. */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    /** Reads a parcelable written behind a presence flag; null when the flag is 0. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeBinder(Parcel parcel, IInterface binder) {
        parcel.writeStrongBinder(binder == null ? null : binder.asBinder());
    }

    public static void writeStrongBinder(Parcel parcel, IInterface binder) {
        writeBinder(parcel, binder);
    }
}
