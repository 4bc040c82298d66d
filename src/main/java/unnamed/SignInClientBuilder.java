/*
 * Supplies the client-building hook for the sign-in API. buildClient ignores the API options and
 * returns a Client bound to the sign-in service, with the given looper, settings and callbacks.
 * The Client names the service's binder descriptor and start action, requires an account, sets a
 * minimum services version, and wraps the service's binder in a SignInServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** Builds the client of the public sign-in API: a connection to the sign-in service. */
final class SignInClientBuilder extends ClientBuilder {
    SignInClientBuilder() {}

    @Override
    public final BaseClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
        return new Client(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    /** Bound to the sign-in service; calls go through SignInServiceProxy. */
    static final class Client extends ServiceClient implements SignInInternalClient {
        private static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInService";

        Client(Context context, Looper looper, ClientSettings clientSettings,
                ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
            super(context, looper, 44, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        protected final IInterface createInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null) {
                return null;
            }
            // An in-process interface is used directly only when it is already a
            // SignInServiceProxy; any other local object, or none, gets a new proxy around the
            // binder.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof SignInServiceProxy ? local : new SignInServiceProxy(binder);
        }

        @Override
        protected final String getServiceDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        protected final String getStartServiceAction() {
            return "com.google.android.gms.signin.service.START";
        }

        @Override
        public final int getMinApkVersion() {
            return 12451000;
        }

        @Override
        public final boolean requiresAccount() {
            return true;
        }
    }
}
