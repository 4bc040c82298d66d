/*
 * Keeps one completion under a private lock. complete, setResult, setException and cancel each go
 * through finish, which records the outcome once, wakes threads blocked in get and runs the
 * listeners queued so far. Listeners added after completion run at once. The success, failure and
 * cancel listeners are plain listeners that check the outcome when they run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that its creator completes once, with a value, an exception or a cancel. Listeners and
 * waiters added before or after completion are all told.
 */
public final class Task<V> implements ObservableFuture<V> {
    private final Object lock = new Object();
    /**
     * Only pending dispatches are held here; finish empties the list, and listeners added once
     * done are never stored.
     */
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean canceled;
    private V result;
    private Exception exception;

    public static <V> Task<V> create() {
        return new Task<>();
    }

    /** Sets the value; false when the task was already completed. */
    public final boolean complete(V value) {
        // A second completion of any kind is refused: finish returns false and leaves the first
        // outcome in place.
        return finish(value, null, false);
    }

    public final void setResult(V value) {
        if (!complete(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean setException(Exception e) {
        return finish(null, e, false);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored; cancelling only marks the task done and canceled.
        return finish(null, null, true);
    }

    private boolean finish(V value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (done) {
                return false;
            }
            done = true;
            canceled = cancel;
            result = value;
            exception = e;
            // notifyAll wakes every thread waiting in either get, each of which then sees done and
            // leaves its loop.
            lock.notifyAll();
            // The listeners are copied and cleared under the lock but run after it is released, so
            // no listener executes while holding the lock.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        return true;
    }

    @Override
    public final boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    @Override
    public final boolean isCancelled() {
        synchronized (lock) {
            return canceled;
        }
    }

    /** The failure, or null while pending or when it succeeded. */
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** The value of a successful task; throws while pending or after a failure. */
    public final V getResult() {
        synchronized (lock) {
            if (!done) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task was cancelled");
            }
            if (exception != null) {
                // Unlike get, which wraps a failure in ExecutionException, this wraps it in
                // IllegalStateException.
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (!done) {
                // The loop re-checks done, so a spurious wakeup goes back to waiting.
                lock.wait();
            }
        }
        return report();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so wakeups don't stretch the wait: with a 100 ms timeout and
        // a wakeup after 30 ms, the next wait is about 70 ms.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!done) {
                long left = deadline - System.nanoTime();
                // A zero or negative timeout on a pending task throws at once, without waiting.
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
        }
        return report();
    }

    /**
     * Reading outside the wait loop is consistent because done never reverts, so the outcome seen
     * here is the one that ended the wait.
     */
    private V report() throws ExecutionException {
        synchronized (lock) {
            if (canceled) {
                throw new CancellationException("Task was cancelled");
            }
            if (exception != null) {
                throw new ExecutionException(exception);
            }
            return result;
        }
    }

    /** Runs the listener on the executor once the task completes, at once if it already has. */
    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // Each listener is wrapped so that it reaches its own executor; finish and the done branch
        // below only call execute.
        Runnable dispatch = () -> executor.execute(listener);
        synchronized (lock) {
            if (!done) {
                listeners.add(dispatch);
                return;
            }
        }
        // Already done: the dispatch runs now, on the caller's thread, outside the lock.
        dispatch.run();
    }

    public final Task<V> addOnSuccessListener(Executor executor, SuccessListener listener) {
        addListener(() -> {
            // A task completed with a null value counts as success and calls onSuccess(null); a
            // cancel or a failure skips it.
            if (!isCancelled() && getException() == null) {
                listener.onSuccess(getResult());
            }
        }, executor);
        return this;
    }

    public final Task<V> addOnFailureListener(Executor executor, FailureListener listener) {
        addListener(() -> {
            Exception e = getException();
            if (e != null) {
                listener.onFailure(e);
            }
        }, executor);
        return this;
    }

    public final Task<V> addOnCanceledListener(Executor executor, CanceledListener listener) {
        addListener(() -> {
            if (isCancelled()) {
                listener.onCanceled();
            }
        }, executor);
        return this;
    }
}
