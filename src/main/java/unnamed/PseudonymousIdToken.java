/*
 * Parcelable holder for one token string, written as field 2 and decoded through CREATOR.
 * ServiceStub reads it when the pseudonymous service returns a token.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PseudonymousIdToken extends BaseParcelable {
  public static final Parcelable.Creator<PseudonymousIdToken> CREATOR =
      (Parcelable.Creator<PseudonymousIdToken>) (Parcelable.Creator) new ObjectCreator(15);
  public final String token;

  public PseudonymousIdToken(String str) {
    token = str;
  }

  @Override
  public final boolean equals(Object obj) {
    // A null obj fails the instanceof check, so equals(null) returns false.
    if (obj instanceof PseudonymousIdToken) {
      PseudonymousIdToken pseudonymousIdToken = (PseudonymousIdToken) obj;
      return CommonUtils.equalsNullSafe(token, pseudonymousIdToken.token);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A null token hashes to 0.
    return token == null ? 0 : token.hashCode();
  }

  @Override
  public final String toString() {
    String str = token;
    // The capacity is the token's printed length plus 21 for the wrapper text. A null token prints
    // as "null", giving "PseudonymousIdToken[null]".
    return new StringBuilder(
               String.valueOf(str).length()
               + 21)
        .append("PseudonymousIdToken[")
        .append(str)
        .append("]")
        .toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeString(parcel, 2, token);
    ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
