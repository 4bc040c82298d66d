package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Proxy for the binder of the cast service's device controller. */
public final class CastDeviceProxy extends RemoteProxy implements IInterface {
  public CastDeviceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.cast.internal.ICastDeviceController");
  }
}
