package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits for tasks and futures. The waiting calls block, so they must not run on the main thread,
 * where task listeners run.
 */
public final class TaskUtils {
  private TaskUtils() {}

  /**
   * The voice plate mode of the given number, counted from 1 so that 0 stands for none: numbers 0
   * to 2 give 1 to 3, any other gives 0.
   */
  public static int mapMode(int number) {
    return number >= 0 && number <= 2 ? number + 1 : 0;
  }

  /** A task that has already succeeded with result. */
  public static <T> ListenableTask<T> forResult(T result) {
    TaskCompletionSource<T> source = new TaskCompletionSource<>();
    source.setResult(result);
    return source.task;
  }

  /** A task that has already failed with exception. */
  public static <T> ListenableTask<T> forException(Exception exception) {
    TaskCompletionSource<T> source = new TaskCompletionSource<>();
    source.setException(exception);
    return source.task;
  }

  /**
   * Waits until the task completes and returns its result. A failure is thrown as an
   * ExecutionException carrying it, a cancellation as CancellationException.
   */
  public static <T> T await(ListenableTask<T> task)
      throws ExecutionException, InterruptedException {
    ThreadChecks.checkNotMainThread();
    CountDownLatch done = new CountDownLatch(1);
    task.whenDone(done::countDown);
    done.await();
    return resultOf(task);
  }

  /** Like await, but throws TimeoutException when the task has not completed in time. */
  public static <T> T awaitWithTimeout(ListenableTask<T> task, long timeout, TimeUnit unit)
      throws ExecutionException, InterruptedException, TimeoutException {
    ThreadChecks.checkNotMainThread();
    CountDownLatch done = new CountDownLatch(1);
    task.whenDone(done::countDown);
    if (!done.await(timeout, unit)) {
      throw new TimeoutException("Timed out waiting for Task");
    }
    return resultOf(task);
  }

  private static <T> T resultOf(ListenableTask<T> task) throws ExecutionException {
    if (task.isCanceled()) {
      throw new CancellationException("Task is already canceled");
    }
    if (!task.isSuccessful()) {
      throw new ExecutionException(task.getException());
    }
    return task.getResult();
  }

  /**
   * The result of a future that is already done, waiting through interrupts. Throws
   * IllegalStateException when it is not done.
   */
  public static <T> T getDone(Future<T> future) throws ExecutionException {
    if (!future.isDone()) {
      throw new IllegalStateException("Future was expected to be done: " + future);
    }
    return FutureUtils.getResult(future);
  }
}
