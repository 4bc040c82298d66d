package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * A client of a cast device service whose calls take a callback binder and two request
 * parcelables; each service names its own descriptor and start action.
 */
public abstract class DeviceServiceClient extends ServiceClient {
  protected DeviceServiceClient(Context context, Looper looper, int serviceId,
      ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks,
      ConnectionFailedListener connectionFailedListener) {
    super(context, looper, serviceId, clientSettings, connectionCallbacks,
        connectionFailedListener);
  }
}
