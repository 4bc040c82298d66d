/*
 * Defines the dynamic-links API descriptor, pairing the name "DynamicLinks.API" with its client
 * factory and key, and builds a client over it with no options and default settings.
 */
package unnamed;

import android.content.Context;

public final class DynamicLinksApi extends CastApiClient<NoApiOptions>
{

    private static final ClientKey clientOptions = new ClientKey () ;
    private static final ClientBuilder clientFactory = new DynamicLinksClientFactory () ;
    static final NotificationTokenStore API = new NotificationTokenStore ("DynamicLinks.API", clientFactory, clientOptions, null, null, null) ;

    public DynamicLinksApi (Context applicationContext)
    {
        super (applicationContext, API, ApiOptions.NO_OPTIONS, DefaultSettings.INSTANCE, null, null, null) ;
    }

}
