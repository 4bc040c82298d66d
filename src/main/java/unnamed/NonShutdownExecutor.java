/*
 * Wraps a shared ExecutorService so that holders can run tasks and read its state but cannot end
 * it. execute, isShutdown and isTerminated forward to the delegate. shutdown, shutdownNow and
 * awaitTermination always throw UnsupportedOperationException. BackgroundExecutors hands out its
 * pool through this wrapper.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

final class NonShutdownExecutor extends AbstractListeningExecutor {
  private final ExecutorService delegate;

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) {
    throw new UnsupportedOperationException(
        "You should not be terminating this service as you don't own it");
  }

  @Override
  public final void execute(Runnable command) {
    this.delegate.execute(command);
  }

  @Override
  public final boolean isShutdown() {
    return this.delegate.isShutdown();
  }

  @Override
  public final boolean isTerminated() {
    return this.delegate.isTerminated();
  }

  @Override
  public final void shutdown() {
    throw new UnsupportedOperationException(
        "You should not be terminating this service as you don't own it");
  }

  @Override
  public final List<Runnable> shutdownNow() {
    throw new UnsupportedOperationException(
        "You should not be terminating this service as you don't own it");
  }

  public NonShutdownExecutor(ExecutorService execService) {
    super();
    // A null service is rejected here, at construction, rather than at the first execute.
    if (execService == null) {
      throw new NullPointerException();
    }
    this.delegate = execService;
  }
}
