/*
 * Binder stub for sign-in callbacks that decodes incoming transactions by code. Code 8 forwards an
 * AccountResponse to onAuthResponse, which does nothing here and can be overridden by subclasses.
 * Recognized codes write a no-exception reply, and other codes return false.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInCallbacksStub extends RemoteStub implements IInterface {
  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  @Override
  protected final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2) {
    switch (i) {
      case 3:
        ConnectionOutcome connectionOutcome =
            ParcelUtil.readParcelable(parcel, ConnectionOutcome.CREATOR);
        SignInResponse signInResponse =
            ParcelUtil.readParcelable(parcel, SignInResponse.CREATOR);
        break;
      case 4:
        Status status2 =
            ParcelUtil.readParcelable(parcel, Status.CREATOR);
        break;
      case 6:
        Status status3 =
            ParcelUtil.readParcelable(parcel, Status.CREATOR);
        break;
      case 7:
        Status status4 =
            ParcelUtil.readParcelable(parcel, Status.CREATOR);
        GoogleSignInAccount googleSignInAccount2 =
                ParcelUtil.readParcelable(parcel, GoogleSignInAccount.CREATOR);
        break;
      case 8:
        // This is the only hook a decoded value reaches; a subclass overrides onAuthResponse to
        // receive the response.
        onAuthResponse(
                ParcelUtil.readParcelable(parcel, AccountResponse.CREATOR));
        break;
      case 9:
        ResultCodeResponse resultCodeResponse =
                ParcelUtil.readParcelable(parcel, ResultCodeResponse.CREATOR);
        break;
      default:
        return false;
    }
    // Every recognized code reaches this line, so the reply parcel records success before true is
    // returned.
    parcel2.writeNoException();
    return true;
  }

  public void onAuthResponse(AccountResponse accountResponse) {}
}
