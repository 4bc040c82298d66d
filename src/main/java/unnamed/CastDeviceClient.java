/*
 * Connects to the cast service's device controller, bound through the start action and checked
 * against the descriptor, and wraps the binder it returns in a CastDeviceProxy for the framework's
 * calls.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client of the cast service's device controller, which the cast framework's calls go through.
 */
public final class CastDeviceClient extends ServiceClient {
  /**
   * Must equal the descriptor CastDeviceProxy is built with, as the local lookup and the service
   * check both use it.
   */
  private static final String DESCRIPTOR = "com.google.android.gms.cast.internal.ICastDeviceController";

  public CastDeviceClient(Context context, Looper looper, ClientSettings clientSettings,
      ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
    super(context, looper, 10, clientSettings, connectionCallbacks, connectionFailedListener);
  }

  @Override
  protected final IInterface createInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // A binder in this process may already hold a proxy, which is reused; otherwise a new proxy
    // speaks to the remote binder.
    IInterface local = binder.queryLocalInterface(DESCRIPTOR);
    if (local instanceof CastDeviceProxy) {
      return local;
    }
    return new CastDeviceProxy(binder);
  }

  @Override
  public final int getMinApkVersion() {
    return 12451000;
  }

  @Override
  protected final String getServiceDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
  }
}
