package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's analytics client: takes logged events and the current screen on a single worker
 * thread and writes them to the log while measurement is enabled. One client exists per process.
 */
public final class MeasurementClient {
    private static final String TAG = "FA";
    private static volatile MeasurementClient instance;

    public final Context context;
    public final ScionFrontendApi api;
    public volatile boolean measurementEnabled;
    private final ExecutorService worker;
    private String currentScreenName;
    private String currentScreenClass;

    private MeasurementClient(Context context, Bundle options) {
        this.context = context;
        // The first caller's options decide the data collection default; absent means enabled.
        this.measurementEnabled = options == null || options.getBoolean("dataCollectionDefaultEnabled", true);
        this.api = new ScionFrontendApiImpl(this);
        this.worker = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "measurement-worker");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Returns the process's client, creating it with these options on the first call. */
    public static MeasurementClient create(Context context, Bundle options) {
        if (instance == null) {
            synchronized (MeasurementClient.class) {
                if (instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    instance = new MeasurementClient(applicationContext != null ? applicationContext : context, options);
                }
            }
        }
        return instance;
    }

    /** Runs the task on the client's worker thread, after the tasks submitted before it. */
    public final void submit(Runnable task) {
        worker.execute(task);
    }

    /** Logs the event; origin null means the app itself. */
    public final void logInternal(String origin, String name, Bundle params, boolean fromInterop) {
        Checks.checkNotNull(name);
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        submit(() -> {
            if (!measurementEnabled) {
                return;
            }
            Log.i(TAG, "Logging event: origin=" + (origin == null ? "app" : origin) + ", name=" + name
                    + ", params=" + copy + (fromInterop ? ", interop" : ""));
        });
    }

    final void setCurrentScreen(String screenName, String screenClass) {
        if (screenClass != null && screenClass.equals(currentScreenClass)
                && (screenName == null ? currentScreenName == null : screenName.equals(currentScreenName))) {
            return;
        }
        currentScreenName = screenName;
        currentScreenClass = screenClass;
        if (measurementEnabled) {
            Log.i(TAG, "Current screen: name=" + screenName + ", class=" + screenClass);
        }
    }
}
