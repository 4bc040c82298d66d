package unnamed;

import android.os.Build;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Adapts plain executor services to ListeningExecutor.
 */
public final class Futures {
  private Futures() {}

  /** Whether the platform can show custom pointer icons (API level 24 on). */
  public static boolean isSupported() {
    return Build.VERSION.SDK_INT >= 24;
  }

  /**
   * Returns the service itself when it already is a ListeningExecutor, otherwise a wrapper that
   * passes every call, shutdown included, to it.
   */
  public static ListeningExecutor listeningDecorator(ExecutorService delegate) {
    if (delegate instanceof ListeningExecutor) {
      return (ListeningExecutor) delegate;
    }
    return new Decorator(delegate);
  }

  /** The same wrapping for a scheduled service; scheduling stays on the service itself. */
  public static ListeningExecutor listeningScheduledDecorator(ExecutorService delegate) {
    return listeningDecorator(delegate);
  }

  public static ListeningExecutor wrapExecutor(ExecutorService delegate) {
    return listeningDecorator(delegate);
  }

  private static final class Decorator extends AbstractListeningExecutor {
    private final ExecutorService delegate;

    Decorator(ExecutorService delegate) {
      if (delegate == null) {
        throw new NullPointerException();
      }
      this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
      delegate.execute(command);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public boolean isShutdown() {
      return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
      return delegate.isTerminated();
    }

    @Override
    public void shutdown() {
      delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
      return delegate.shutdownNow();
    }
  }
}
