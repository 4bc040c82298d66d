package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The installation id of the default analytics app: made once, kept in the app's preferences and
 * handed out through a task.
 */
public final class InstallationsProvider {
    private static InstallationsProvider instance;

    private final AnalyticsInitializer app;

    private InstallationsProvider(AnalyticsInitializer app) {
        this.app = app;
    }

    /** The provider of the default app; throws IllegalStateException before it is initialized. */
    public static synchronized InstallationsProvider getInstance() {
        if (instance == null) {
            instance = new InstallationsProvider(AnalyticsInitializer.getInstance());
        }
        return instance;
    }

    /** A task completed with the installation id, made and stored on the first call. */
    public synchronized ListenableTask<String> getId() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        SharedPreferences preferences = app.getApplicationContext()
                .getSharedPreferences("PersistedInstallation." + app.getPersistenceKey(), Context.MODE_PRIVATE);
        String id = preferences.getString("Fid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("Fid", id).apply();
        }
        source.setResult(id);
        return source.getTask();
    }
}
