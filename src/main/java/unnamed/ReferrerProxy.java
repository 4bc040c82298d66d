/*
 * Binder client proxy that stamps each request parcel with the install referrer service
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ReferrerProxy extends RemoteProxy implements IInterface {

  public ReferrerProxy(IBinder binder) {
    super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
  }
}
