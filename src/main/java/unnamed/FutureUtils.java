package unnamed;

import java.util.concurrent.ExecutorService;

/** The executor the library runs its background work on. */
public final class FutureUtils {
  public final ListeningExecutor executor;

  FutureUtils(ListeningExecutor executor) {
    this.executor = executor;
  }

  /** The service itself when it already is a ListeningExecutor, else a wrapper around it. */
  public static ListeningExecutor listeningDecorator(ExecutorService service) {
    return Futures.listeningDecorator(service);
  }
}
