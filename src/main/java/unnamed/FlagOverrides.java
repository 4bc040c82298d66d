/*
 * Parcelable wrapper around a list of FlagOverride entries, written as a typed list under field id
 * 2. Equality is the list's equality, and toString joins each entry's describe output.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class FlagOverrides extends BaseParcelable {
  public static final Parcelable.Creator<FlagOverrides> CREATOR =
      (Parcelable.Creator<FlagOverrides>) (Parcelable.Creator) new ObjectCreator(13);
  public final List<FlagOverride> overrides;

  public FlagOverrides(List<FlagOverride> overrides) {
    this.overrides = overrides;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof FlagOverrides)) {
      return false;
    }
    List<FlagOverride> identities = ((FlagOverrides) object).overrides;
    // List.equals compares elements pairwise in order, so the same overrides in a different order
    // are not equal.
    return overrides.equals(identities);
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder("FlagOverrides(");
    // atHead suppresses the separator before the first entry. Three overrides give
    // "FlagOverrides(a, b, c)" and an empty list gives "FlagOverrides()".
    boolean atHead = true;
    for (FlagOverride override : overrides) {
      if (!atHead) {
        result.append(", ");
      }
      override.describe(result);
      atHead = false;
    }
    return result.append(")").toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int headerPosition = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeTypedList(parcel, 2, overrides);
    ParcelWriter.finishObjectHeader(parcel, headerPosition);
  }
}
