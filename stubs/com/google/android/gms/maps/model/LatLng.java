// Stand-in for the Play services class com.google.android.gms.maps.model.LatLng.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

/** A point on the earth, in degrees. */
public final class LatLng implements ReflectedParcelable {
  public static final Parcelable.Creator<LatLng> CREATOR =
      new Parcelable.Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
          return new LatLng(in.readDouble(), in.readDouble());
        }

        @Override
        public LatLng[] newArray(int size) {
          return new LatLng[size];
        }
      };

  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    // Stores both values as given, unlike Play services, which clamps latitude to -90..90 and
    // wraps longitude into -180..180.
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof LatLng
        && Double.compare(latitude, ((LatLng) other).latitude) == 0
        && Double.compare(longitude, ((LatLng) other).longitude) == 0;
  }

  @Override
  public int hashCode() {
    return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeDouble(latitude);
    out.writeDouble(longitude);
  }
}
