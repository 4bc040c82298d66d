/*
 * Parcelable record of one flag override: a package name, a flag name, a FlagValue and an enabled
 * bit. writeToParcel stores them under field ids 2 to 5 inside an object header, and CREATOR comes
 * from ObjectCreator. describe renders the same fields into a caller's StringBuilder, which lets
 * FlagOverrides list several overrides in one buffer.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagOverride extends BaseParcelable {
  public static final Parcelable.Creator<FlagOverride> CREATOR =
      (Parcelable.Creator<FlagOverride>) (Parcelable.Creator) new ObjectCreator(12);
  public final String packageName;
  public final String flagName;
  public final FlagValue value;
  public final boolean enabled;
  
  public FlagOverride(String packageName, String flagName, FlagValue value, boolean enabled) {
    this.packageName = packageName;
    this.flagName = flagName;
    this.value = value;
    this.enabled = enabled;
  }

  /**
   * Appends to the given builder and returns the whole builder's text, including anything already
   * in it; toString passes a fresh builder.
   */
  public final String describe(StringBuilder builder) {
    builder.append("FlagOverride(");
    builder.append(packageName);
    builder.append(", ");
    builder.append(flagName);
    builder.append(", ");
    value.describeTo(builder);
    builder.append(", ");
    builder.append(enabled);
    builder.append(")");
    return builder.toString();
  }
  
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof FlagOverride)) {
      return false;
    }
    FlagOverride flagOverride = (FlagOverride) object;
    return CommonUtils.equalsNullSafe(packageName, flagOverride.packageName) && CommonUtils.equalsNullSafe(flagName, flagOverride.flagName) && CommonUtils.equalsNullSafe(value, flagOverride.value) && enabled == flagOverride.enabled;
  }

  @Override
  public final String toString() {
    return describe(new StringBuilder());
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The header position returned here goes back to finishObjectHeader, which closes the object
    // once fields 2 to 5 are written.
    int headerPosition = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeString(parcel, 2, packageName);
    ParcelWriter.writeString(parcel, 3, flagName);
    ParcelWriter.writeParcelable(parcel, 4, value, flags);
    ParcelWriter.writeBoolean(parcel, 5, enabled);
    ParcelWriter.finishObjectHeader(parcel, headerPosition);
  }
}
