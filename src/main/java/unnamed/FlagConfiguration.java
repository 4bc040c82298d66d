package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One configuration of a phenotype snapshot: the flags it sets and the names of the flags it
 * removes. Parcelled as the flag array and then the name array.
 */
public final class FlagConfiguration implements Parcelable {
  public final FlagValue[] flags;
  public final String[] deletedFlags;

  public FlagConfiguration(FlagValue[] flags, String[] deletedFlags) {
    this.flags = flags;
    this.deletedFlags = deletedFlags;
  }

  public static final Parcelable.Creator<FlagConfiguration> CREATOR =
      new Parcelable.Creator<FlagConfiguration>() {
        @Override
        public FlagConfiguration createFromParcel(Parcel in) {
          FlagValue[] flags = in.createTypedArray(FlagValue.CREATOR);
          String[] deletedFlags = in.createStringArray();
          return new FlagConfiguration(flags, deletedFlags);
        }

        @Override
        public FlagConfiguration[] newArray(int size) {
          return new FlagConfiguration[size];
        }
      };

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    out.writeTypedArray(this.flags, flags);
    out.writeStringArray(deletedFlags);
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
