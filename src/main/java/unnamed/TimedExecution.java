package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Runs work on an executor and waits a bounded time for it. */
public final class TimedExecution {
  private TimedExecution() {}

  /**
   * The work's result. Running out of time counts as being interrupted; a failure of the work is
   * rethrown unchecked.
   */
  public static <T> T submit(Executor executor, Callable<T> work, int timeoutMillis)
      throws InterruptedException {
    FutureTask<T> task = new FutureTask<>(work);
    executor.execute(task);
    try {
      return task.get(timeoutMillis, TimeUnit.MILLISECONDS);
    } catch (ExecutionException e) {
      throw new RuntimeException(e.getCause());
    } catch (TimeoutException e) {
      throw new InterruptedException("timeout");
    }
  }
}
