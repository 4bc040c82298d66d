package unnamed;

import android.content.Context;

/** Looks up the messaging settings an app declares in its resources. */
public final class TopicHelper {
    private TopicHelper() {}

    /**
     * The sender id of the app's "gcm_defaultSenderId" string resource, or null when the app
     * declares none.
     */
    public static String getDefaultSenderId(AnalyticsInitializer app) {
        Context context = app.getApplicationContext();
        int id = context.getResources().getIdentifier("gcm_defaultSenderId", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
