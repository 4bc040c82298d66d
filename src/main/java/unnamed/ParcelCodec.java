package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the values of binder calls whose parcel layout has no form of its own: a
 * boolean as an int, a parcelable behind a presence flag, as ParcelUtil.readParcelable reads it.
 */
public final class ParcelCodec {
  private ParcelCodec() {}

  public static boolean readBoolean(Parcel parcel) {
    return parcel.readInt() != 0;
  }

  public static void writeBoolean(Parcel parcel, boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  /** Writes 0 for null, else 1 and then the value. */
  public static void writeValue(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
      return;
    }
    parcel.writeInt(1);
    value.writeToParcel(parcel, 0);
  }
}
