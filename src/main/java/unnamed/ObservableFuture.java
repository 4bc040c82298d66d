package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that runs listeners once it is done.
 */
public interface ObservableFuture<V> extends Future<V> {
  /** Runs listener on executor once this future is done, at once when it already is. */
  void addListener(Runnable listener, Executor executor);
}
