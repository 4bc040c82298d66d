package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the phenotype service sends with callback codes 4 and 10. The app
 * reads nothing of it, so the parcelled object is skipped whole.
 */
public final class AccountInfo implements Parcelable {
  public static final Parcelable.Creator<AccountInfo> CREATOR =
      new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
          int end = ParcelWriter.readObjectHeader(in);
          in.setDataPosition(end);
          return new AccountInfo();
        }

        @Override
        public AccountInfo[] newArray(int size) {
          return new AccountInfo[size];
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
