/*
 * Builder that creates a PseudonymousClient from the connection arguments; the options argument is
 * cast to NoApiOptions and not otherwise used.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class PseudonymousClientBuilder extends ClientBuilder {
  PseudonymousClientBuilder() {}

  @Override
  public final BaseClient buildClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      Object apiOptions,
      ConnectionCallbacks connectionCallbacks,
      ConnectionFailedListener onConnectionFailedListener) {
    // The cast throws ClassCastException if options of another type are passed.
    NoApiOptions noApiOptions = (NoApiOptions) apiOptions;
    return new PseudonymousClient(
        context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }
}
