package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * Holds the tasks it is given until it is unblocked, then runs them, in order, on the executor it
 * wraps; tasks given after that run at once.
 */
public final class DeferrableExecutor implements Executor {
    public static final Logger logger = Logger.create();

    private final Executor executor;
    private final Queue<Runnable> deferred = new ArrayDeque<>();
    private boolean blocked = true;

    public DeferrableExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            if (blocked) {
                deferred.add(task);
                return;
            }
        }
        executor.execute(task);
    }

    /** Runs the held tasks; a second call does nothing. */
    public void unblock() {
        Queue<Runnable> held;
        synchronized (this) {
            if (!blocked) {
                return;
            }
            blocked = false;
            held = new ArrayDeque<>(deferred);
            deferred.clear();
        }
        for (Runnable task : held) {
            executor.execute(task);
        }
    }
}
