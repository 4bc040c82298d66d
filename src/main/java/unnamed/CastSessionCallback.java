/*
 * When the options Bundle arrives, builds a SessionStartHandler from the stored preferences,
 * logger, bundle and the app's package name. It wraps the handler in a SessionListenerAdapter and
 * adds it to the session manager's registry for CastSession events.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

// Registers a session listener once the options bundle is available.
public final class CastSessionCallback implements SuccessListener {
    public final CastSessionManager owner;
    public final AnalyticsLogger settings;
    public final SharedPreferences prefs;

    public CastSessionCallback(CastSessionManager owner, AnalyticsLogger settings, SharedPreferences prefs, byte[] unused1, byte[] unused2) {
        this.owner = owner;
        this.settings = settings;
        this.prefs = prefs;
    }

    @Override
    public final void onSuccess(Object obj) {
        CastSessionManager castSessionManager = this.owner;
        AnalyticsLogger analyticsContext = this.settings;
        SharedPreferences sharedPrefs = this.prefs;
        // The cast throws ClassCastException if the result is not a Bundle. A null result passes
        // through as null options.
        Bundle options = (Bundle) obj;
        String packageName = castSessionManager.context.getPackageName();
        CastSessionRegistry castUsageLogger = castSessionManager.listenerRegistry;

        SessionStartHandler handler = new SessionStartHandler(sharedPrefs, analyticsContext, options, packageName, null, null);
        SessionListenerAdapter task = new SessionListenerAdapter(handler);
        castUsageLogger.addListener(task, CastSession.class);
    }

}
