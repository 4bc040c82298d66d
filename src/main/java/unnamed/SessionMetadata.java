package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Metadata of a cast session; a new one holds none. Parcelled as an empty object.
 */
public final class SessionMetadata implements Parcelable {
  public static final Parcelable.Creator<SessionMetadata> CREATOR =
      new Parcelable.Creator<SessionMetadata>() {
        @Override
        public SessionMetadata createFromParcel(Parcel in) {
          int end = ParcelWriter.readObjectHeader(in);
          in.setDataPosition(end);
          return new SessionMetadata();
        }

        @Override
        public SessionMetadata[] newArray(int size) {
          return new SessionMetadata[size];
        }
      };

  public SessionMetadata() {}

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int blockStart = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.finishObjectHeader(out, blockStart);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof SessionMetadata;
  }

  @Override
  public final int hashCode() {
    return SessionMetadata.class.hashCode();
  }
}
