/*
 * Binder callback object whose behavior is chosen by mode. Mode 0 decodes phenotype service
 * replies, mode 1 handles revocation requests using a Context, and any other mode decodes
 * pseudonymous id replies. Each constructor fixes the interface descriptor and the payload, but
 * dispatchTransact switches only on mode. Callers must therefore pair the constructor with the
 * matching mode, as FlagsRequest does with mode 0. In the reply modes, a Status and an optional
 * result are handed to the TaskCompletionSource payload through CommonUtils.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public final class ServiceStub extends RemoteStub implements IInterface {
  /**
   * Selects the branch of dispatchTransact, whichever constructor was used.
   */
  private final int mode;
  /**
   * Holds either a Context in revocation mode or a TaskCompletionSource in the reply modes.
   * dispatchTransact casts it according to mode, so a mismatch throws ClassCastException.
   */
  private final Object payload;

  /**
   * Revocation constructor. The Context becomes the payload that checkCaller and mode 1 read, so
   * this constructor goes with mode 1.
   */
  public ServiceStub(Context context, int i) {
    super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    mode = i;
    payload = context;
  }

  /**
   * Throws SecurityException unless PackageVerifier accepts the calling UID for the stored
   * Context. It must run during the incoming binder call, so that getCallingUid reports the remote
   * caller.
   */
  private final void checkCaller() {
    if (!PackageVerifier.isGooglePlayServicesUid(
        (Context) payload, Binder.getCallingUid())) {
      throw new SecurityException(
          new StringBuilder(52)
              .append("Calling UID ")
              .append(Binder.getCallingUid())
              .append(" is not Google Play services.")
              .toString());
    }
  }

  @Override
  protected final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2) {
    switch (mode) {
      case 0:
        // Each reply starts with a Status read from the parcel, and any extra value follows it, so
        // the reads must stay in this order.
        switch (i) {
          case 1:
            CommonUtils.setVoidResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 2:
            CommonUtils.setVoidResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 3:
            CommonUtils.setVoidResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 4:
            // Codes 4 and 10 carry a ConfigSnapshot after the Status; both go to setResult
            // together with the task.
            CommonUtils.setResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                ParcelUtil.readParcelable(parcel, ConfigSnapshot.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 5:
            CommonUtils.setVoidResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 6:
            CommonUtils.setResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                ParcelUtil.readParcelable(parcel, TokenInfo.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 7:
            CommonUtils.setResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                ParcelUtil.readParcelable(parcel, GrantInfo.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 8:
            CommonUtils.setVoidResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 9:
            CommonUtils.setResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                ParcelUtil.readParcelable(parcel, FlagValue.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 10:
            CommonUtils.setResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                ParcelUtil.readParcelable(parcel, ConfigSnapshot.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 11:
            // Codes 11 and 16 carry a raw long after the Status instead of a parcelable.
            CommonUtils.setResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR), parcel.readLong(),
                (TaskCompletionSource) payload);
            return true;
          case 12:
            CommonUtils.setVoidResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 13:
            CommonUtils.setResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                ParcelUtil.readParcelable(parcel, FlagOverrides.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 14:
            CommonUtils.setVoidResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 15:
            CommonUtils.setVoidResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 16:
            CommonUtils.setResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR), parcel.readLong(),
                (TaskCompletionSource) payload);
            return true;
          // Codes outside 1 to 16 return false without touching the task.
          default:
            return false;
        }
      case 1:
        switch (i) {
          case 1:
            // The caller check comes first, so nothing is read or revoked for a rejected UID.
            checkCaller();
            SignInPrefs instance = SignInPrefs.getInstance((Context) payload);
            GoogleSignInAccount lastGoogleSignInAccount = instance.getLastAccount();
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
            // Saved options are used only when a last account exists; otherwise DEFAULT_SIGN_IN
            // configures the client.
            if (lastGoogleSignInAccount != null) defaultOptions = instance.getSavedOptions();
            SignInClient client =
                SignInClientFactory.createClient((Context) payload, defaultOptions);
            if (lastGoogleSignInAccount != null) {
              GoogleApiClient googleApiClient = client.apiClient;
              Context context = client.context;
              // This local shadows the mode field; it holds the client's mode, which picks the
              // revocation path below.
              int mode = client.getMode();
              SignInIntents.logger.log("Revoking access");
              // The saved refresh token is read before clearLocalData runs, and only mode 3 uses
              // it.
              String savedValue =
                  SignInPrefs.getInstance(context)
                      .getSavedValue("refreshToken");
              SignInIntents.clearLocalData(context);
              PendingResult revokeToken;
              // Any mode other than 3 enqueues a RevokeAccessCall on the client's GoogleApiClient.
              // Mode 3 builds the revocation from the saved token through RevokeRequestFactory.
              if (mode != 3) {
                final RevokeAccessCall revokeAccessCall = new RevokeAccessCall(googleApiClient);
                revokeToken = revokeAccessCall;
                googleApiClient.enqueue(revokeAccessCall);
              } else {
                revokeToken = RevokeRequestFactory.revokeToken(savedValue);
              }
              PreferencesHelper.ensureNotNull(revokeToken);
            } else {
              // With no last account, no revocation is attempted and the client signs out instead.
              client.signOut();
            }
            return true;
          case 2:
            checkCaller();
            // Clears the stored sign-in preferences once the caller check passes.
            SignInPrefs.getInstance((Context) payload).clear();
            return true;
          default:
            return false;
        }
      default:
        // Pseudonymous replies: code 1 carries a PseudonymousIdToken, code 2 only a Status, and
        // code 3 a long.
        switch (i) {
          case 1:
            CommonUtils.setResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                ParcelUtil.readParcelable(
                    parcel, PseudonymousIdToken.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 2:
            CommonUtils.setVoidResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR),
                (TaskCompletionSource) payload);
            return true;
          case 3:
            CommonUtils.setResult(
                ParcelUtil.readParcelable(parcel, Status.CREATOR), parcel.readLong(),
                (TaskCompletionSource) payload);
            return true;
          default:
            return false;
        }
    }
  }

  /**
   * Phenotype callback constructor; FlagsRequest and ExtendedFlagsRequest pass mode 0.
   */
  public ServiceStub(TaskCompletionSource taskCompletionSource, int i) {
    super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
    mode = i;
    payload = taskCompletionSource;
  }

  /**
   * Pseudonymous callback constructor; pair it with a mode other than 0 or 1 so that the
   * pseudonymous branch runs.
   */
  public ServiceStub(TaskCompletionSource taskCompletionSource, int i, byte[] bArr) {
    super("com.google.android.gms.pseudonymous.internal.IPseudonymousIdCallbacks");
    mode = i;
    payload = taskCompletionSource;
  }
}
