package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The flag configurations of a package as the phenotype service sent them, with the token to
 * commit them by; isDelta tells whether they only hold changes since the last snapshot.
 * Parcelled as the snapshot token, the server token, the configuration array and isDelta as an
 * int.
 */
public final class ConfigSnapshot implements Parcelable {
  public final String snapshotToken;
  public final String serverToken;
  public final FlagConfiguration[] configurations;
  public final boolean isDelta;

  public ConfigSnapshot(String snapshotToken, String serverToken,
      FlagConfiguration[] configurations, boolean isDelta) {
    this.snapshotToken = snapshotToken;
    this.serverToken = serverToken;
    this.configurations = configurations;
    this.isDelta = isDelta;
  }

  public static final Parcelable.Creator<ConfigSnapshot> CREATOR =
      new Parcelable.Creator<ConfigSnapshot>() {
        @Override
        public ConfigSnapshot createFromParcel(Parcel in) {
          String snapshotToken = in.readString();
          String serverToken = in.readString();
          FlagConfiguration[] configurations = in.createTypedArray(FlagConfiguration.CREATOR);
          boolean isDelta = in.readInt() != 0;
          return new ConfigSnapshot(snapshotToken, serverToken, configurations, isDelta);
        }

        @Override
        public ConfigSnapshot[] newArray(int size) {
          return new ConfigSnapshot[size];
        }
      };

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    out.writeString(snapshotToken);
    out.writeString(serverToken);
    out.writeTypedArray(configurations, flags);
    out.writeInt(isDelta ? 1 : 0);
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
