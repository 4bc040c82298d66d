// Stand-in for the Play services class com.google.android.gms.common.api.Scope.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

/** An OAuth 2.0 scope, named by its URI; two scopes with the same URI are equal. */
public final class Scope implements ReflectedParcelable {
  public static final Parcelable.Creator<Scope> CREATOR =
      new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel in) {
          return new Scope(in.readString());
        }

        @Override
        public Scope[] newArray(int size) {
          return new Scope[size];
        }
      };

  private final String uri;

  public Scope(String uri) {
    if (uri == null || uri.trim().isEmpty()) {
      throw new IllegalArgumentException("scopeUri must not be null or empty");
    }
    this.uri = uri;
  }

  @Override
  public boolean equals(Object other) {
    return this == other || (other instanceof Scope && uri.equals(((Scope) other).uri));
  }

  @Override
  public int hashCode() {
    return uri.hashCode();
  }

  /** The scope's URI. */
  @Override
  public String toString() {
    return uri;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Writes just the URI string, unlike Play services, which writes Scope in its versioned
    // safe-parcel layout.
    out.writeString(uri);
  }
}
