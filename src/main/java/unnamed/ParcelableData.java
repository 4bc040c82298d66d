/*
 * A parcelable record of a key, a value and three nested parcelables. writeToParcel lays them out
 * as numbered fields inside an object header, and CREATOR, a ParcelCreator built with 12, reads
 * instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData extends BaseParcelable {

  ParcelableData() {
  }

  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    // The position returned here is passed to finishObjectHeader after fields 2 to 6 are written,
    // so every field write belongs between these two calls.
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    ParcelWriter.writeString(paramParcel, 2, this.key);
    ParcelWriter.writeString(paramParcel, 3, this.value);
    ParcelWriter.writeParcelable(paramParcel, 4, this.extras, paramInt);
    ParcelWriter.writeParcelable(paramParcel, 5, this.primaryChild, paramInt);
    ParcelWriter.writeParcelable(paramParcel, 6, this.secondaryChild, paramInt);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }

  String key;
  String value;
  PrimaryInfo extras;
  @Deprecated
  SecondaryInfo primaryChild;
  @Deprecated
  SecondaryInfo secondaryChild;

  public ParcelableData(String name, String value, PrimaryInfo extras, SecondaryInfo primaryChild, SecondaryInfo secondaryChild) {
    this.key = name;
    this.value = value;
    this.extras = extras;
    this.primaryChild = primaryChild;
    this.secondaryChild = secondaryChild;
  }

  public static final Parcelable.Creator<ParcelableData> CREATOR =
          (Parcelable.Creator<ParcelableData>) (Parcelable.Creator) new ParcelCreator(12);
}
