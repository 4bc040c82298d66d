/*
 * Connects to the dynamic-links service found through its start action and turns the returned
 * binder into a DynamicLinksServiceStub, which fetch operations get back from getService() before
 * sending transactions. createInterface reuses the in-process interface when the binder offers one
 * under the service descriptor, and otherwise wraps the binder in a new proxy. A null binder gives
 * a null interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class DynamicLinksServiceClient extends ServiceClient
{
    public DynamicLinksServiceClient (Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks callbacks, ConnectionFailedListener onConnectionFailedListener)
    {
        super (context, looper, 131, clientSettings, callbacks, onConnectionFailedListener) ;
    }

    @Override
    protected final IInterface createInterface (IBinder iBinder)
    {
        DynamicLinksServiceStub result ;
        if (iBinder == null)
        {
            result = null ;
        }
        else
        {
            // This descriptor must match getServiceDescriptor.
            IInterface queryLocalInterface  = iBinder.queryLocalInterface ("com.google.firebase.dynamiclinks.internal.IDynamicLinksService") ;
            // queryLocalInterface returns an object only for a binder in this process that is
            // registered under this descriptor; any other result, including null, leads to the
            // proxy branch.
            if (queryLocalInterface instanceof DynamicLinksServiceStub)
            {
                result = (DynamicLinksServiceStub) queryLocalInterface ;
            }
            else
            {
                result = new DynamicLinksServiceStub (iBinder) ;
            }
        }
        return result ;
    }

    @Override
    protected final String getServiceDescriptor ()
    {
        // Must stay equal to the string passed to queryLocalInterface in createInterface, or a
        // local interface would never be found.
        return "com.google.firebase.dynamiclinks.internal.IDynamicLinksService" ;
    }

    @Override
    protected final String getStartServiceAction ()
    {
        return "com.google.firebase.dynamiclinks.service.START" ;
    }

    @Override
    public final int getMinApkVersion ()
    {
        return 12451000 ;
    }

    public final boolean requiresGooglePlayServices ()
    {
        return true ;
    }
}
