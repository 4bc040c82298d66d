// Stand-in for the Play services class com.google.android.gms.auth.TokenData.
package com.google.android.gms.auth;

/** An OAuth access token with the time it expires. */
public final class TokenData {
  /** The token. */
  public final String b;
  /** When the token expires, in seconds since the epoch; null when not known. */
  public final Long c;

  public TokenData(String token, Long expirationTimeSecs) {
    this.b = token;
    this.c = expirationTimeSecs;
  }
}
