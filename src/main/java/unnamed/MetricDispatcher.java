package unnamed;

import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Primes API: records timers, durations, startup times, memory snapshots and, once started with
 * a crash configuration, the uncaught exceptions of every thread. Each metric is kept in the local
 * events table that the debug screen lists and sent through each configured Clearcut transmitter.
 * Until a configured instance is started, getInstance gives one that drops every metric.
 */
public final class MetricDispatcher {
    private static final String TAG = "Primes";
    private static final MetricDispatcher DROPPING = new MetricDispatcher(null, Collections.emptySet(), Collections.emptyList(), null);
    private static volatile MetricDispatcher instance;

    private final Context context;
    /** The metric services of the component graph this API was made from. */
    public final Set<?> services;
    private final List<ClearcutConfig> transmitters;
    /** Where a crash's extension comes from; null when crashes are not recorded. */
    private final CrashConfigurations crash;
    /** Start times of the running timers, elapsed-realtime milliseconds by metric name. */
    private final Map<String, Long> timers = new HashMap<>();
    private EventsDatabaseHelper events;
    private boolean started;

    public MetricDispatcher(Context context, Set<?> services, List<ClearcutConfig> transmitters, CrashConfigurations crash) {
        this.context = context;
        this.services = services;
        this.transmitters = transmitters;
        this.crash = crash;
    }

    public static MetricDispatcher getInstance() {
        MetricDispatcher current = instance;
        return current != null ? current : DROPPING;
    }

    /** Makes this the instance getInstance gives. */
    public final void prepare() {
        instance = this;
    }

    /**
     * Opens the events table; metrics recorded before this are dropped. With crashes recorded, an
     * uncaught exception is recorded first and then handed on to the handler there was before.
     */
    public final synchronized void start() {
        if (started) {
            return;
        }
        events = new EventsDatabaseHelper(context);
        started = true;
        if (crash != null) {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                try {
                    recordCrash(thread, e);
                } finally {
                    if (previous != null) {
                        previous.uncaughtException(thread, e);
                    } else {
                        System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                        e.printStackTrace();
                    }
                }
            });
        }
        Log.i(TAG, "Primes started with " + services.size() + " metric services");
    }

    /** Records a crash with the extension Dart set last for crashes; an instance no longer in use records none. */
    private void recordCrash(Thread thread, Throwable e) {
        if (instance == this) {
            write(new MetricEvent(e.getClass().getName()), EventType.CRASH, "Crash in thread " + thread.getName() + ": " + e.getMessage(),
                    (MetricExtension) crash.metricExtensionProvider.get());
        }
    }

    public final synchronized void startTimer(MetricEvent event) {
        timers.put(event.name, SystemClock.elapsedRealtime());
    }

    /** Records the time since the timer started; a timer that was not started is ignored. */
    public final void stopTimer(MetricEvent event, MetricExtension extension) {
        long now = SystemClock.elapsedRealtime();
        Long start;
        synchronized (this) {
            start = timers.remove(event.name);
        }
        if (start == null) {
            Log.w(TAG, "Timer not started: " + event.name);
            return;
        }
        write(event, EventType.TIMER, "Timer: " + (now - start) + " ms", extension);
    }

    public final synchronized void cancelTimer(MetricEvent event) {
        timers.remove(event.name);
    }

    /** Records a span Dart measured itself, from start to end in milliseconds. */
    public final void record(MetricEvent event, long startMs, long endMs, MetricExtension extension) {
        write(event, EventType.TIMER, "Duration: " + (endMs - startMs) + " ms", extension);
    }

    /** Records the time from process start to endElapsedMs, both elapsed-realtime milliseconds. */
    public final void recordStartup(MetricEvent event, long processStartMs, long endElapsedMs, MetricExtension extension) {
        write(event, EventType.STARTUP, "Startup: " + (endElapsedMs - processStartMs) + " ms", extension);
    }

    /** Records the process's proportional set size and the Java heap in use. */
    public final void recordMemory(MetricEvent event, MetricExtension extension) {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        Debug.getMemoryInfo(info);
        Runtime runtime = Runtime.getRuntime();
        long heapUsedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        write(event, EventType.MEMORY, "Memory: total PSS " + info.getTotalPss() + " kB, Java heap " + heapUsedKb + " kB",
                extension);
    }

    private void write(MetricEvent event, EventType type, String message, MetricExtension extension) {
        EventsDatabaseHelper table;
        synchronized (this) {
            table = started ? events : null;
        }
        if (table == null) {
            return;
        }
        table.insertEvent(event.name, message, type, extension == null ? null : extension.toByteArray());
        byte[] snapshot = PrimesMetric.of(event.name, type, message, extension).toByteArray();
        for (ClearcutConfig clearcut : transmitters) {
            clearcut.transmitter.send(clearcut.application, clearcut.settings.logSource, snapshot);
        }
    }
}
