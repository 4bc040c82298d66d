// Stand-in for the Play services class com.google.android.gms.auth.UserRecoverableAuthException.
package com.google.android.gms.auth;

import android.content.Intent;

import unnamed.AuthException;

/** An auth failure the user can fix on the screen the intent starts. */
public class UserRecoverableAuthException extends AuthException {
  /** Starts the screen that fixes the failure; may be null. */
  public final Intent intent;

  public UserRecoverableAuthException(String message, Intent intent) {
    super(message);
    this.intent = intent;
  }
}
