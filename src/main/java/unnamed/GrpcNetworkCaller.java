package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Calls the survey service. This app has no remote-call transport, so no channel is made and
 * every request reports that. The steps of a trigger request run on the main thread through
 * handler; a survey found is posted to eventSink.
 */
public final class GrpcNetworkCaller {
    private final AuthContext authContext;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Context context;
    public String triggerId;
    /** The campaign the trigger belongs to; null or empty for none. */
    public String campaignId;
    /** Told how the trigger request ends; nothing is shown without one. */
    public ResponseListener requestCallback;
    /** Where a survey found for the trigger is posted. */
    public EventChannel eventSink;

    /** A survey the service found for a trigger. */
    public static final class SurveyFound implements BusEvent {
        public final String triggerId;
        public final SurveyResponse response;

        SurveyFound(String triggerId, SurveyResponse response) {
            this.triggerId = triggerId;
            this.response = response;
        }
    }

    /** authContext is null for anonymous calls. */
    public GrpcNetworkCaller(AuthContext authContext) {
        this.authContext = authContext;
    }

    public AuthContext getAuthContext() {
        return authContext;
    }

    /** The channel calls are made on; null, as no transport exists. */
    public RpcChannel getChannel(AuthContext auth) {
        return null;
    }

    public void send(SurveyRequest request, ResponseListener listener) {
        if (getChannel(getAuthContext()) == null) {
            listener.onFailure(new IOException("Could not get channel for survey request."));
        }
    }

    /** Ends the trigger request without a survey: the callback hears there is none. */
    public void cancel() {
        ResponseListener callback = requestCallback;
        if (callback != null) {
            callback.onResponse(null);
        }
    }

    /** The service has answered: steps still waiting to show an earlier survey are dropped. */
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
    }

    public BusEvent toEvent(SurveyResponse response) {
        return new SurveyFound(triggerId, response);
    }
}
