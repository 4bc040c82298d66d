package unnamed;

import android.content.Context;
import android.os.Looper;

final class DynamicLinksClientFactory extends ClientBuilder
{

    public DynamicLinksClientFactory ()
    {
    }

    /**
     * Builds the service client from the context, looper, settings and callbacks. The options
     * object must be a NoApiOptions instance.
     */
    @Override
    public final BaseClient buildClient (Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener)
    {
        NoApiOptions options = (NoApiOptions) apiOptions ;
        return new DynamicLinksServiceClient (context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener) ;
    }
}
