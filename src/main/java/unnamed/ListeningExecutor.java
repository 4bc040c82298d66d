package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * An ExecutorService whose submitted tasks come back as ObservableFutures.
 */
public interface ListeningExecutor extends ExecutorService {
  @Override
  <T> ObservableFuture<T> submit(Callable<T> task);

  @Override
  ObservableFuture<?> submit(Runnable task);

  @Override
  <T> ObservableFuture<T> submit(Runnable task, T result);
}
