/*
 * Remote proxy that binds a binder to the pseudonymous id service descriptor through RemoteProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class PseudonymousIdProxy extends RemoteProxy implements IInterface {
  public PseudonymousIdProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.pseudonymous.internal.IPseudonymousIdService");
  }
}
