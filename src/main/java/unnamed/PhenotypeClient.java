/*
 * Service client for the phenotype service, configured with id 51, a start action and the
 * phenotype feature list. createInterface turns the binder received for the service into the
 * PhenotypeProxy. Request objects such as FlagsRequest fetch that proxy through getService.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeClient extends ServiceClient {
  public PhenotypeClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      ConnectionCallbacks connectionCallbacks,
      ConnectionFailedListener onConnectionFailedListener) {
    super(context, looper, 51, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }

  @Override
  protected final IInterface createInterface(IBinder iBinder) {
    PhenotypeProxy phenotypeProxy;
    if (iBinder == null) {
      phenotypeProxy = null;
    } else {
      // When the binder lives in this process, queryLocalInterface returns the local object for
      // the descriptor and it is reused; otherwise a new proxy wraps the remote binder.
      IInterface queryLocalInterface = iBinder.queryLocalInterface(
          "com.google.android.gms.phenotype.internal.IPhenotypeService");
      phenotypeProxy = queryLocalInterface instanceof PhenotypeProxy
                           ? (PhenotypeProxy) queryLocalInterface
                           : new PhenotypeProxy(iBinder);
    }
    return phenotypeProxy;
  }

  @Override
  public final Feature[] getApiFeatures() {
    return PhenotypeFeatures.FEATURES;
  }

  @Override
  public final int getMinApkVersion() {
    return 9410000;
  }

  @Override
  protected final String getServiceDescriptor() {
    return "com.google.android.gms.phenotype.internal.IPhenotypeService";
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.phenotype.service.START";
  }
}
