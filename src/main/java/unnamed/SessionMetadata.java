/*
 * Holds one boolean and moves it across a Parcel in ParcelWriter's field-tagged object layout. The
 * creator reads the header to find the object's end, then walks each field by id and end position,
 * keeping field 2 and skipping the others. writeToParcel writes field 2 inside a header, so a
 * round trip restores enabled. Equality and hash depend only on enabled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra options of a cast session: whether they are enabled. Parcelled as an object with field 2.
 */
public final class SessionMetadata implements Parcelable {
  public static final Parcelable.Creator<SessionMetadata> CREATOR =
      new Parcelable.Creator<SessionMetadata>() {
        @Override
        public SessionMetadata createFromParcel(Parcel in) {
          // end is the absolute position where this object's data stops; the loop reads fields
          // until it reaches it.
          int end = ParcelWriter.readObjectHeader(in);
          SessionMetadata metadata = new SessionMetadata();
          while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldEnd = ParcelWriter.readEnd(in);
            if (id == 2) {
              metadata.enabled = in.readInt() != 0;
            }
            // Jumping to fieldEnd skips unknown ids and any unread bytes of a known one.
            in.setDataPosition(fieldEnd);
          }
          in.setDataPosition(end);
          return metadata;
        }

        @Override
        public SessionMetadata[] newArray(int size) {
          return new SessionMetadata[size];
        }
      };

  public boolean enabled;

  public SessionMetadata() {}

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int blockStart = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeBoolean(out, 2, enabled);
    ParcelWriter.finishObjectHeader(out, blockStart);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof SessionMetadata && ((SessionMetadata) other).enabled == enabled;
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    return enabled ? 1231 : 1237;
  }
}
