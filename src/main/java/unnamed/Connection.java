/*
 * Declares a connection that takes or sends DataRequest objects, reports its status and resets.
 */
package unnamed;

import android.os.RemoteException;

public interface Connection {
  boolean tryHandle(DataRequest request);

  boolean isConnected();

  void reset();

  int getStatus();

  void sendMessage(DataRequest req) throws RemoteException;
}
