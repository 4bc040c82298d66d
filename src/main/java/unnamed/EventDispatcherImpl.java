/*
 * Loads the device owners off the calling thread and returns a task that settles from the outcome
 * of that load or, where a timer can be set, from a TimeoutException. loadOwners submits
 * factory.loadOwners to the executor decorated in the constructor. A listener on that future
 * copies its result or failure into a separate task, so a timer can fail the same task. Listener
 * registration goes straight to the factory, which the load, the timer and the listener calls all
 * share.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Lists the device owners and tells listeners when they change. Owners load on the executor; a
 * load that takes longer than ten seconds fails with a TimeoutException.
 */
public final class EventDispatcherImpl {
    private static final long LOAD_TIMEOUT_SECONDS = 10;

    private final ListeningExecutor executor;
    private final DispatcherFactory factory;

    public EventDispatcherImpl(ExecutorService executor, DispatcherFactory factory) {
        // Decorated so that submit returns a future that accepts completion listeners, which
        // loadOwners relies on.
        this.executor = FutureUtils.listeningDecorator(executor);
        this.factory = factory;
    }

    public final void addListener(AuthListener listener) {
        factory.register(listener);
    }

    public final void removeListener(AuthListener listener) {
        factory.unregister(listener);
    }

    public final ObservableFuture<ResultList<Owner>> loadOwners() {
        // The caller gets this task rather than the load's own future, so the load listener and
        // the timeout can both settle one object.
        final Task<ResultList<Owner>> owners = Task.create();
        final ObservableFuture<ResultList<Owner>> load = executor.submit(new Callable<ResultList<Owner>>() {
            @Override
            public ResultList<Owner> call() {
                return factory.loadOwners();
            }
        });
        load.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    owners.complete(load.get());
                } catch (Exception e) {
                    // get wraps the callable's failure in another exception, so that exception's
                    // cause is passed on when it is an Exception; otherwise the thrown exception
                    // itself is used, for example one that has no cause.
                    owners.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                }
            }
        }, DirectExecutor.INSTANCE);
        // Only a background executor that can schedule gets the timeout; with a plain executor the
        // returned task settles from the load alone, however long it takes.
        if (factory.builder.backgroundExecutor instanceof ScheduledExecutorService) {
            ((ScheduledExecutorService) factory.builder.backgroundExecutor).schedule(new Runnable() {
                @Override
                public void run() {
                    owners.setException(new TimeoutException("Loading the device owners timed out"));
                }
            }, LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        }
        return owners;
    }
}
