package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the client of one API; options is the API's options object.
 */
public abstract class ClientBuilder {
  public abstract BaseClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
      Object options, ConnectionCallbacks connectionCallbacks,
      ConnectionFailedListener onConnectionFailedListener);
}
