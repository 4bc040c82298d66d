/*
 * Connects to the Cast first-party service and turns its binder into a CastFirstPartyProxy. It
 * supplies the base ServiceClient with the service descriptor, start action, feature list, minimum
 * APK version and a flag saying an account is required. The constructor passes its settings and
 * callbacks straight to the base class.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

// Client for Cast First Party Service.
public final class CastFirstPartyClient extends ServiceClient {

    public CastFirstPartyClient(Context context, Looper looper, ClientSettings clientSettings,
            ConnectionCallbacks connectedCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 122, clientSettings, connectedCallbacks, connectionFailedListener);
    }

    @Override
    protected final IInterface createInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns the binder's own object when the service is in the same
        // process. That object is reused only if it is already a CastFirstPartyProxy. Any other
        // result, including null from a remote binder, gets a new proxy wrapped around the binder.
        IInterface queryLocal = binder.queryLocalInterface("com.google.android.gms.cast.firstparty.internal.ICastFirstPartyService");
        if (queryLocal instanceof CastFirstPartyProxy) {
            return (CastFirstPartyProxy) queryLocal;
        }
        return new CastFirstPartyProxy(binder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return CastFeatures.FIRST_PARTY;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    protected final String getServiceDescriptor() {
        // Must match the descriptor in createInterface and CastFirstPartyProxy.
        return "com.google.android.gms.cast.firstparty.internal.ICastFirstPartyService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.cast.firstparty.START";
    }

    @Override
    public final boolean requiresAccount() {
        return true;
    }
}
