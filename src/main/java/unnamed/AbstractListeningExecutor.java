/*
 * Makes every task submitted to this executor a future that can take listeners.
 * AbstractExecutorService's submit methods wrap each task through newTaskFor, which here always
 * builds a ListenableFutureTask, and then call execute with it. When the task finishes, fails or
 * is cancelled, FutureTask calls done, which hands each queued listener to its executor; a
 * listener added after that is dispatched at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;

/**
 * Base of ListeningExecutor implementations: subclasses supply execute and the lifecycle methods,
 * and every submit returns a future that runs its listeners when the task ends.
 */
public abstract class AbstractListeningExecutor extends AbstractExecutorService
    implements ListeningExecutor {

  @Override
  protected final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
    return new ListenableFutureTask<>(runnable, value);
  }

  @Override
  protected final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
    return new ListenableFutureTask<>(callable);
  }

  @Override
  public final ObservableFuture<?> submit(Runnable task) {
    // The cast cannot fail because super.submit wraps the task with newTaskFor, which is final
    // here and only builds ListenableFutureTask.
    return (ObservableFuture<?>) super.submit(task);
  }

  @Override
  public final <T> ObservableFuture<T> submit(Runnable task, T result) {
    return (ObservableFuture<T>) super.submit(task, result);
  }

  @Override
  public final <T> ObservableFuture<T> submit(Callable<T> task) {
    return (ObservableFuture<T>) super.submit(task);
  }

  /** A FutureTask that runs its listeners from done(). */
  private static final class ListenableFutureTask<V> extends FutureTask<V>
      implements ObservableFuture<V> {
    private final List<Runnable> listeners = new ArrayList<>();
    /**
     * Set under the listeners lock in done; once true, addListener dispatches at once instead of
     * queueing.
     */
    private boolean finished;

    ListenableFutureTask(Callable<V> callable) {
      super(callable);
    }

    ListenableFutureTask(Runnable runnable, V result) {
      super(runnable, result);
    }

    @Override
    public void addListener(final Runnable listener, final Executor executor) {
      Runnable dispatch = new Runnable() {
        @Override
        public void run() {
          executor.execute(listener);
        }
      };
      // Checking finished and adding under the same lock that done holds means each listener is
      // either copied by done or sees finished as true, so none is lost or run twice.
      synchronized (listeners) {
        if (!finished) {
          listeners.add(dispatch);
          return;
        }
      }
      dispatch.run();
    }

    @Override
    protected void done() {
      // Listeners are copied under the lock but run outside it, so a slow executor does not block
      // threads calling addListener.
      List<Runnable> toRun;
      synchronized (listeners) {
        finished = true;
        toRun = new ArrayList<>(listeners);
        listeners.clear();
      }
      for (Runnable runnable : toRun) {
        runnable.run();
      }
    }
  }
}
