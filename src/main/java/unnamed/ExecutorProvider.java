package unnamed;

import java.util.concurrent.Executor;

/**
 * Creates a shared executor on first use and disposes of it when its last user lets it go.
 */
public interface ExecutorProvider {
  Object acquireExecutor();

  void releaseExecutor(Object executor);

  /** Where result callbacks run: the main thread, which answers to Flutter require. */
  static Executor callbackExecutor() {
    return new MainThreadExecutor();
  }
}
