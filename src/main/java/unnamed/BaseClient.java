package unnamed;

import android.os.IInterface;

/**
 * A client that ClientBuilder builds: an ApiClient whose connected service can be called.
 */
public interface BaseClient extends ApiClient {
  /** The service interface; throws IllegalStateException while not connected. */
  IInterface getService();
}
