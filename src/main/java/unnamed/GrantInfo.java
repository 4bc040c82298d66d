package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the phenotype service sends with callback code 7. The app
 * reads nothing of it, so the parcelled object is skipped whole.
 */
public final class GrantInfo implements Parcelable {
  public static final Parcelable.Creator<GrantInfo> CREATOR =
      new Parcelable.Creator<GrantInfo>() {
        @Override
        public GrantInfo createFromParcel(Parcel in) {
          int end = ParcelWriter.readObjectHeader(in);
          in.setDataPosition(end);
          return new GrantInfo();
        }

        @Override
        public GrantInfo[] newArray(int size) {
          return new GrantInfo[size];
        }
      };

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int blockStart = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.finishObjectHeader(out, blockStart);
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
