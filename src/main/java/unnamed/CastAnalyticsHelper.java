package unnamed;

import android.content.SharedPreferences;

/**
 * Records cast feature-usage analytics: the session each app run logs and the context type
 * later reports carry.
 */
public final class CastAnalyticsHelper {
    private CastAnalyticsHelper() {}

    private static volatile CastContextType contextType;

    /** Stores the package the session was logged for, and logs the session start. */
    public static void logSession(SharedPreferences preferences, AnalyticsLogger logger, String packageName) {
        preferences.edit().putString("feature_usage_package_name", packageName).apply();
        logger.logEvent("cast", "feature_usage_session", null);
    }

    public static void setContextType(CastContextType type) {
        contextType = type;
    }

    /** The context type set last, or null. */
    public static CastContextType contextType() {
        return contextType;
    }
}
