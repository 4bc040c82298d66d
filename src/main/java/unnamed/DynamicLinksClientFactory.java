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
     * object must be an Options instance.
     */
    @Override
    public final Client buildClient (Context context, Looper looper, ClientConfig clientSettings, Object obj, ConnectionCallbackHandler connectionCallbacks, ConnectionFailedListener onConnectionFailedListener)
    {
        Options options = (Options) obj ;
        return new DynamicLinksServiceClient (context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener) ;
    }
}
