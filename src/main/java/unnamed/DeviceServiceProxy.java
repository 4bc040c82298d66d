package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Proxy for the binder of a cast device service, under that service's descriptor. */
public final class DeviceServiceProxy extends RemoteProxy implements IInterface {
  public DeviceServiceProxy(IBinder binder, String descriptor) {
    super(binder, descriptor);
  }
}
