package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class DynamicLinkFetchOperation extends CastApi
{
    private final String uriString ;
    private final InstanceProvider<AnalyticsLogger> analyticsProvider ;

    public DynamicLinkFetchOperation (InstanceProvider<AnalyticsLogger> analyticsProvider, String uriString)
    {
        super (null, false, 13201) ;
        this.uriString = uriString ;
        this.analyticsProvider = analyticsProvider ;
    }

    /**
     * Sends transaction 1 with the callback binder first and the link string second, and the
     * service reads them in that order. The result arrives later through the callback, which
     * completes the task; a failed transaction fails it at once.
     */
    @Override
    protected final void doExecute (ApiClient apiClient, TaskCompletionSource taskCompletionSource)
    {
        DynamicLinksServiceClient client = (DynamicLinksServiceClient) apiClient ;
        DynamicLinkResultCallback dynamicLinkResultCallback = new DynamicLinkResultCallback (this.analyticsProvider, taskCompletionSource) ;
        String uriString = this.uriString ;
        try
        {
            DynamicLinksServiceStub proxy = (DynamicLinksServiceStub) client.getService () ;
            Parcel newRequestParcel = proxy.newRequestParcel () ;
            ParcelUtil.writeStrongBinder (newRequestParcel, dynamicLinkResultCallback) ;
            newRequestParcel.writeString (uriString) ;
            proxy.transactVoid (1, newRequestParcel) ;
        }
        catch (RemoteException e)
        {
            taskCompletionSource.trySetException (e) ;
        }
    }


}
