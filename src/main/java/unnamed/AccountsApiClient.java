/*
 * Declares the accounts API of the auth service and how its connection is built. The constructor
 * registers API with the base client. When a connection is needed, CLIENT_BUILDER makes an
 * AccountsServiceClient, which starts the service by TokenFetcher's action, reports DESCRIPTOR as
 * the interface name and wraps the returned binder in an AccountsServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * The app's entry to the accounts API of the Play services auth service. Calls reach the service
 * once the client has bound it.
 */
public final class AccountsApiClient extends CastApiClient<NoApiOptions> implements AuthClient {
    static final ClientKey CLIENT_KEY = new ClientKey();
    static final ClientBuilder CLIENT_BUILDER = new AccountsClientBuilder();
    /**
     * API ties together the name, CLIENT_BUILDER and CLIENT_KEY, so both fields must be set before
     * this line, which their order in the class ensures.
     */
    static final NotificationTokenStore API =
            new NotificationTokenStore("Auth.ACCOUNTS_API", CLIENT_BUILDER, CLIENT_KEY, null, null, null);

    public AccountsApiClient(Context context) {
        super(context, API, ApiOptions.NO_OPTIONS, DefaultSettings.INSTANCE, null, null, null);
    }

    /** Builds the connection to the auth service. */
    static final class AccountsClientBuilder extends ClientBuilder {
        @Override
        public final BaseClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
                Object options, ConnectionCallbacks connectionCallbacks,
                ConnectionFailedListener onConnectionFailedListener) {
            // The options argument is not passed on, since this API takes NoApiOptions.
            return new AccountsServiceClient(context, looper, clientSettings, connectionCallbacks,
                    onConnectionFailedListener);
        }
    }

    /** Bound to the auth service, the one TokenFetcher asks for tokens. */
    static final class AccountsServiceClient extends ServiceClient {
        static final String DESCRIPTOR = "com.google.android.auth.IAuthManagerService";

        AccountsServiceClient(Context context, Looper looper, ClientSettings clientSettings,
                ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
            super(context, looper, 16, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        protected final IInterface createInterface(IBinder binder) {
            // A null binder gives no interface rather than a proxy around null.
            return binder == null ? null : new AccountsServiceProxy(binder);
        }

        @Override
        protected final String getServiceDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        protected final String getStartServiceAction() {
            // The service is started by the same action TokenFetcher uses, so both reach one
            // service.
            return TokenFetcher.SERVICE_ACTION;
        }

        @Override
        public final int getMinApkVersion() {
            return 11400000;
        }
    }

    /** Client side of the auth service binder. */
    static final class AccountsServiceProxy extends RemoteProxy {
        AccountsServiceProxy(IBinder binder) {
            // The proxy carries the same descriptor the client reports in getServiceDescriptor.
            super(binder, AccountsServiceClient.DESCRIPTOR);
        }
    }
}
