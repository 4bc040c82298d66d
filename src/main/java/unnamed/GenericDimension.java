/*
 * Parcelable width-height pair ordered by width first and height second. equals and hashCode are
 * derived from that same ordering, so they agree with compareTo.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimension extends BaseParcelable
    implements Comparable<GenericDimension> {
  public static final Parcelable.Creator<GenericDimension> CREATOR =
      (Parcelable.Creator<GenericDimension>) (Parcelable.Creator) new ObjectCreator(14);
  public final int width;
  public final int height;

  public GenericDimension(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final int compareTo(GenericDimension other) {
    // The ints are compared, not subtracted, so extreme values cannot overflow. For example, (2,
    // 9) sorts before (3, 0) because width decides first.
    if (width < other.width) {
      return -1;
    } else if (width > other.width) {
      return 1;
    } else {
      if (height < other.height) {
        return -1;
      } else if (height > other.height) {
        return 1;
      }
      return 0;
    }
  }

  @Override
  public final boolean equals(Object object) {
    return (object instanceof GenericDimension)
        && compareTo((GenericDimension) object) == 0;
  }

  @Override
  public final int hashCode() {
    // Equal pairs give equal hashes. (1, 2) gives 31 + 2 = 33, and (0, 33) collides with it, which
    // hashing tolerates.
    return (31 * width) + height;
  }

  @Override
  public final String toString() {
    return "GenericDimension(" + width + ", " + height + ")";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int headerPosition = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, width);
    ParcelWriter.writeInt(parcel, 2, height);
    ParcelWriter.finishObjectHeader(parcel, headerPosition);
  }
}
