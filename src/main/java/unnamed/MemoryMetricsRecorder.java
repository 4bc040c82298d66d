/*
 * Records memory metrics on request. Metric events and, once installed, lifecycle reports all go
 * through recordMemory, which queues a MemoryRecordTask on the scheduler unless the flags mark
 * shutdown. On foreground, if the optional enable flag was true, it replaces the lifecycle
 * manager's logger with an adapter that points back here. Reports that then reach that logger
 * become memory recordings.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class MemoryMetricsRecorder implements ForegroundListener {
    public MetricsRecorder recorder;
    private DelayedWorkExecutor scheduler;
    public MemoryConfigStore configStore;
    public MemoryTracker memoryTracker;
    private boolean enabled;
    private MemoryFlags config;
    private ActivityTimeoutManager lifecycleManager;

    public MemoryMetricsRecorder(MemoryFactory memoryFactory, Context applicationContext, ActivityTimeoutManager lifecycle, DelayedWorkExecutor controller, MetricsRecorder recorder, MemoryConfigStore configStore, MemoryFlags config, InstanceProvider provider, Executor executor, OptionalValue flag) {
        this();
        new AtomicReference<>(EmptyValueHolder.INSTANCE);
        new ConcurrentHashMap();
        this.lifecycleManager = lifecycle;
        this.config = config;
        memoryTracker = memoryFactory.createTracker(executor, recorder, provider);
        // The context must be the application.
        Application application = (Application) applicationContext;
        scheduler = controller;
        this.recorder = recorder;
        this.configStore = configStore;
        // A missing flag counts as false, which leaves onForeground doing nothing.
        enabled = (Boolean) flag.or(Boolean.FALSE);
    }

    @Override
    public final void onForeground() {
        if (enabled) {
            installLogger();
        }
    }

    public final void onMetricEvent(final MetricEvent event) {
        // Metric events always record with kind 1 and no activity name.
        recordMemory(event.name, 1, null);
    }

    public final void recordMemory(String metricName, int kind, String activityName) {
        // During shutdown nothing is scheduled, and the completed future created here is
        // discarded.
        if (config.shutdown) {
            FutureUtils.toFuture(null);
        } else {
            FutureUtils.executeOn(new MemoryRecordTask(this, kind, metricName, activityName), scheduler);
        }
    }


    public MemoryMetricsRecorder() {
    }

    /**
     * Any value other than 1 counts as enabled.
     */
    public static boolean isEnabledValue(int v) {
        return v != 1;
    }

    /**
     * Each call installs a new adapter. The manager's logger field is volatile, so readers on
     * other threads see the replacement.
     */
    public final void installLogger() {
        lifecycleManager.logger = new MetricsLoggerAdapter(this);
    }
}
