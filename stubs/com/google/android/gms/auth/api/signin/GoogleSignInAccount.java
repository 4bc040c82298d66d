// Stand-in for the Play services class
// com.google.android.gms.auth.api.signin.GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

/** The account a Google sign-in ended with. */
public final class GoogleSignInAccount implements ReflectedParcelable {
  public static final Parcelable.Creator<GoogleSignInAccount> CREATOR =
      new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
          return new GoogleSignInAccount(in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
          return new GoogleSignInAccount[size];
        }
      };

  /** The account's email address, which is also its name on the device. */
  public final String email;

  public GoogleSignInAccount(String email) {
    this.email = email;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(email);
  }
}
