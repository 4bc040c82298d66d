package unnamed;

import android.os.Bundle;

/**
 * Told when a client's connection to its service is made and when it is lost.
 */
public interface ConnectionCallbacks {
  void onConnected(Bundle connectionHint);

  void onConnectionSuspended(int cause);
}
