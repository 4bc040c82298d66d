/*
 * Builder registered in SignInApi for the internal sign-in API; buildClient casts its options
 * argument to SignInOptions.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class SignInInternalClientBuilder extends ClientBuilder {
  SignInInternalClientBuilder() { }

  @Override
  public final BaseClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj,
                                      ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
    SignInOptions signInOptions = (SignInOptions) obj;
    throw null;
  }
}
