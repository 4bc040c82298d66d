/*
 * Remote proxy that binds a binder to the phenotype service descriptor through RemoteProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class PhenotypeProxy extends RemoteProxy implements IInterface {
  public PhenotypeProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
  }
}
