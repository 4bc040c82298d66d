// Stand-in for the Play services class com.google.android.gms.identity.intents.model.UserAddress.
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

/** A postal address the user picked. Callers only pass it along, so it carries no fields. */
public final class UserAddress implements ReflectedParcelable {
  public static final Parcelable.Creator<UserAddress> CREATOR =
      new Parcelable.Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
          return new UserAddress();
        }

        @Override
        public UserAddress[] newArray(int size) {
          return new UserAddress[size];
        }
      };

  @Override
  public boolean equals(Object other) {
    return other instanceof UserAddress;
  }

  @Override
  public int hashCode() {
    return UserAddress.class.hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {}
}
