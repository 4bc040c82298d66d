package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Settings of the device-owners dispatcher: the context whose accounts it lists, the executor the
 * lists are loaded on, and the scheduled background executor that times loads out. The caller
 * fills in what is missing before it makes the dispatcher.
 */
public final class DispatcherBuilder {
    public Context context;
    public ExecutorService executor;
    public ExecutorService backgroundExecutor;
    public final ThreadFactories threadFactories = new ThreadFactories();

    /** Makes the daemon threads of the executors the caller creates. */
    public static final class ThreadFactories {
        private final AtomicInteger count = new AtomicInteger();

        public final ThreadFactory newThreadFactory() {
            return new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "owners-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            };
        }
    }
}
