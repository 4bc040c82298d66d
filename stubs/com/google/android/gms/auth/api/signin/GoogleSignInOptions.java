// Stand-in for the Play services class
// com.google.android.gms.auth.api.signin.GoogleSignInOptions.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ReflectedParcelable;

import java.util.ArrayList;
import java.util.Arrays;

/** What a Google sign-in asks for: the scopes and, optionally, the account to use. */
public final class GoogleSignInOptions implements ReflectedParcelable {
  /** The "email" scope. */
  public static final Scope EMAIL_SCOPE = new Scope("email");

  /** Asks for the user's id and basic profile. */
  public static final GoogleSignInOptions DEFAULT_SIGN_IN =
      new GoogleSignInOptions(
          new ArrayList<>(Arrays.asList(new Scope("openid"), new Scope("profile"))), null);
  /** Asks for the games-lite scope. */
  public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
      new GoogleSignInOptions(
          new ArrayList<>(Arrays.asList(new Scope("https://www.googleapis.com/auth/games_lite"))),
          null);

  public static final Parcelable.Creator<GoogleSignInOptions> CREATOR =
      new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel in) {
          ArrayList<Scope> scopes = in.createTypedArrayList(Scope.CREATOR);
          Account account = in.readTypedObject(Account.CREATOR);
          return new GoogleSignInOptions(scopes, account);
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
          return new GoogleSignInOptions[size];
        }
      };

  public final ArrayList<Scope> scopes;
  /** The account to sign in with; null lets the user choose. */
  public final Account account;

  public GoogleSignInOptions(ArrayList<Scope> scopes, Account account) {
    this.scopes = scopes;
    this.account = account;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeTypedList(scopes);
    out.writeTypedObject(account, flags);
  }
}
