package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** The executor the library runs its background work on, and helpers for futures. */
public final class FutureUtils {
  public final ListeningExecutor executor;

  FutureUtils(ListeningExecutor executor) {
    this.executor = executor;
  }

  /** The service itself when it already is a ListeningExecutor, else a wrapper around it. */
  public static ListeningExecutor listeningDecorator(ExecutorService service) {
    return Futures.listeningDecorator(service);
  }

  /** A future that is already done with value. */
  public static <V> ObservableFuture<V> toFuture(V value) {
    Task<V> task = Task.create();
    task.complete(value);
    return task;
  }

  /**
   * Runs task on executor; the returned future is done once it has run, failed when it threw.
   */
  public static ObservableFuture<Void> executeOn(final Runnable task, Executor executor) {
    final Task<Void> done = Task.create();
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            try {
              task.run();
              done.complete(null);
            } catch (RuntimeException e) {
              done.setException(e);
            }
          }
        });
    return done;
  }

  /** The future's value, waiting through interrupts; a failure is thrown as ExecutionException. */
  public static <V> V getResult(Future<V> future) throws ExecutionException {
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /** Hands the future to callback on executor once it is done. */
  public static <V> void addCallback(
      final ObservableFuture<V> future, final FutureCallback<V> callback, Executor executor) {
    future.addListener(
        new Runnable() {
          @Override
          public void run() {
            callback.complete(future);
          }
        },
        executor);
  }

  /**
   * Tells callback on executor the future's value, or the failure it ended with (the cause of an
   * ExecutionException, a cancellation itself).
   */
  public static <V> void addCallback(
      final ObservableFuture<V> future, final FutureOutcomeCallback<? super V> callback, Executor executor) {
    future.addListener(
        new Runnable() {
          @Override
          public void run() {
            V value;
            try {
              value = getResult(future);
            } catch (ExecutionException e) {
              callback.onFailure(e.getCause());
              return;
            } catch (RuntimeException | Error e) {
              callback.onFailure(e);
              return;
            }
            callback.onSuccess(value);
          }
        },
        executor);
  }
}
