package unnamed;

import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The Primes API: records timers, durations, startup times and memory snapshots. Each metric is
 * kept in the local events table that the debug screen lists. Until a configured instance is
 * started, getInstance gives one that drops every metric.
 */
public final class MetricDispatcher {
    private static final String TAG = "Primes";
    private static final MetricDispatcher DROPPING = new MetricDispatcher(null, Collections.emptySet());
    private static volatile MetricDispatcher instance;

    private final Context context;
    /** The metric services of the component graph this API was made from. */
    public final Set<?> services;
    /** Start times of the running timers, elapsed-realtime milliseconds by metric name. */
    private final Map<String, Long> timers = new HashMap<>();
    private EventsDatabaseHelper events;
    private boolean started;

    public MetricDispatcher(Context context, Set<?> services) {
        this.context = context;
        this.services = services;
    }

    public static MetricDispatcher getInstance() {
        MetricDispatcher current = instance;
        return current != null ? current : DROPPING;
    }

    /** Makes this the instance getInstance gives. */
    public final void prepare() {
        instance = this;
    }

    /** Opens the events table; metrics recorded before this are dropped. */
    public final synchronized void start() {
        if (started) {
            return;
        }
        events = new EventsDatabaseHelper(context);
        started = true;
        Log.i(TAG, "Primes started with " + services.size() + " metric services");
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
    }
}
