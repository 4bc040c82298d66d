package unnamed;

import android.content.Context;

public final class DynamicLinksApi extends CastApiClient<Options>
{

    private static final ApiClientKey clientOptions = new ApiClientKey () ;
    private static final ClientBuilder clientFactory = new DynamicLinksClientFactory () ;
    static final ApiDescriptor API = new ApiDescriptor ("DynamicLinks.API", clientFactory, clientOptions, null, null, null) ;

    /**
     * Every instance uses the shared API descriptor with no options and default settings.
     */
    public DynamicLinksApi (Context applicationContext)
    {
        super (applicationContext, API, ApiOptionDefaults.noOptions, ApiSettings.defaultSettings, null, null, null) ;
    }

}
