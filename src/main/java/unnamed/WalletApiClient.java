/*
 * Client for the wallet service. The static API handle bundles the name "Wallet.API", a client
 * builder and a key; building a client gives a WalletServiceClient, which binds with its start
 * action and wraps the returned binder in a WalletServiceProxy carrying the same descriptor. Each
 * WalletApiClient also owns an ApiConnection made from itself.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * The app's entry to the wallet API of Play services. Calls reach the wallet service through its
 * connection, once the client has bound the service.
 */
public final class WalletApiClient<O> extends CastApiClient<O> {
    static final ClientKey CLIENT_KEY = new ClientKey();
    static final ClientBuilder CLIENT_BUILDER = new WalletClientBuilder();
    /**
     * Built after CLIENT_BUILDER and CLIENT_KEY, which it takes, so the field order matters in the
     * static initialisation.
     */
    static final NotificationTokenStore API =
            new NotificationTokenStore("Wallet.API", CLIENT_BUILDER, CLIENT_KEY, null, null, null);

    public final ApiConnection connection;
    final WalletOptions options;

    public WalletApiClient(Context context, WalletOptions options) {
        super(context, API, options, DefaultSettings.INSTANCE, null, null, null);
        this.options = options;
        // Made last, after the superclass and options are set, since the connection is given this
        // client.
        this.connection = new ApiConnection(this);
    }

    /** Builds the connection to the wallet service. */
    static final class WalletClientBuilder extends ClientBuilder {
        @Override
        public final BaseClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
                Object options, ConnectionCallbacks connectionCallbacks,
                ConnectionFailedListener onConnectionFailedListener) {
            // The options argument is not passed on; the service client gets only the context,
            // looper, settings and the two callbacks.
            return new WalletServiceClient(context, looper, clientSettings, connectionCallbacks,
                    onConnectionFailedListener);
        }
    }

    /** Bound to the wallet service; requests go through a WalletServiceProxy. */
    static final class WalletServiceClient extends ServiceClient {
        static final String DESCRIPTOR = "com.google.android.gms.wallet.internal.IPaymentsService";

        WalletServiceClient(Context context, Looper looper, ClientSettings clientSettings,
                ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
            super(context, looper, 4, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        protected final IInterface createInterface(IBinder binder) {
            // A null binder gives a null interface rather than a proxy over nothing.
            return binder == null ? null : new WalletServiceProxy(binder);
        }

        @Override
        protected final String getServiceDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        protected final String getStartServiceAction() {
            return "com.google.android.gms.wallet.service.BIND";
        }

        @Override
        public final int getMinApkVersion() {
            return 12451000;
        }
    }

    /** Client side of the wallet service binder. */
    static final class WalletServiceProxy extends RemoteProxy {
        WalletServiceProxy(IBinder binder) {
            // Uses the same DESCRIPTOR that getServiceDescriptor reports, so the proxy and the
            // bound client name one interface; changing one string alone splits them.
            super(binder, WalletServiceClient.DESCRIPTOR);
        }
    }
}
