/*
 * Receives the service's reply for one dynamic-link fetch. It first settles the caller's task with
 * the status and data. Then, when the data's extras hold a "scionData" bundle, it passes each of
 * that bundle's keys to the analytics logger. Logging is skipped when there is no data, no such
 * bundle or no logger, but the task is settled in every case.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

final class DynamicLinkResultCallback extends DynamicLinkCallbackBase
{
    private final TaskCompletionSource<DynamicLinkData> taskSource ;
    private final InstanceProvider<AnalyticsLogger> analyticsProvider ;

    public DynamicLinkResultCallback (InstanceProvider<AnalyticsLogger> analyticsProvider, TaskCompletionSource<DynamicLinkData> taskSource)
    {
        this.analyticsProvider = analyticsProvider ;
        this.taskSource = taskSource ;
    }

    @Override
    public final void onResult (Status status, DynamicLinkData result)
    {
        DynamicLinkData pendingDynamicLink ;
        if (result == null)
        {
            pendingDynamicLink = null ;
        }
        else
        {
            pendingDynamicLink = result ;
        }
        // The task is settled before any logging, so a missing logger or missing extras never
        // holds back the caller's result.
        CommonUtils.setResult (status, pendingDynamicLink, this.taskSource) ;
        if (result == null)
        {
            return ;
        }

        Bundle bundle = result.getExtras () ;
        Bundle bundle2 = bundle.getBundle ("scionData") ;
        
        if (bundle2 == null || bundle2.keySet () == null)
        {
            return ;
        }
        AnalyticsLogger logger = this.analyticsProvider.get () ;
        if (logger == null)
        {
            return ;
        }
        // Each key is sent after the fixed "fdl" argument, together with the nested bundle under
        // that key, which getBundle gives as null when the value is not a Bundle.
        for (String key : bundle2.keySet ())
        {
            logger.logEvent ("fdl", key, bundle2.getBundle (key)) ;
        }
    }
}
