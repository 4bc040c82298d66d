package unnamed;

import android.content.Context;

/** Makes the callers that talk to the survey service. */
public final class SurveyClients {
    SurveyClients() {}

    /** A caller for the survey of triggerId, sent with the app's API key for the account. */
    public NetworkCaller createNetworkCaller(Context context, String apiKey, String triggerId, String accountName) {
        return new NetworkCaller(context, triggerId, accountName, apiKey);
    }
}
