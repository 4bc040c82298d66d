package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the phenotype service sends with callback code 6. The app
 * reads nothing of it, so the parcelled object is skipped whole.
 */
public final class TokenInfo implements Parcelable {
  public static final Parcelable.Creator<TokenInfo> CREATOR =
      new Parcelable.Creator<TokenInfo>() {
        @Override
        public TokenInfo createFromParcel(Parcel in) {
          int end = ParcelWriter.readObjectHeader(in);
          in.setDataPosition(end);
          return new TokenInfo();
        }

        @Override
        public TokenInfo[] newArray(int size) {
          return new TokenInfo[size];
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
