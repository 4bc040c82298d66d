/*
 * Service client for the pseudonymous id service, configured with id 38, the pseudonymous feature
 * list and a start action. createInterface wraps the service binder in a PseudonymousIdProxy and
 * reuses a same-process object when one is registered. Unlike PhenotypeClient, it reports that an
 * account is required.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PseudonymousClient extends ServiceClient {
  public PseudonymousClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      ConnectionCallbacks connectionCallbacks,
      ConnectionFailedListener onConnectionFailedListener) {
    super(context, looper, 38, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }

  @Override
  protected final IInterface createInterface(IBinder iBinder) {
    PseudonymousIdProxy pseudonymousIdProxy;
    if (iBinder == null) {
      pseudonymousIdProxy = null;
    } else {
      IInterface queryLocalInterface =
          iBinder.queryLocalInterface(
              "com.google.android.gms.pseudonymous.internal.IPseudonymousIdService");
      // Only a local PseudonymousIdProxy is reused; any other local object, or none, gets a fresh
      // proxy over the binder.
      pseudonymousIdProxy = queryLocalInterface instanceof PseudonymousIdProxy
                                ? (PseudonymousIdProxy) queryLocalInterface
                                : new PseudonymousIdProxy(iBinder);
    }
    return pseudonymousIdProxy;
  }

  @Override
  public final Feature[] getApiFeatures() {
    return PseudonymousFeatures.FEATURES;
  }

  @Override
  public final int getMinApkVersion() {
    return 9410000;
  }

  @Override
  protected final String getServiceDescriptor() {
    return "com.google.android.gms.pseudonymous.internal.IPseudonymousIdService";
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.pseudonymous.service.START";
  }

  @Override
  public final boolean requiresAccount() {
    return true;
  }
}
