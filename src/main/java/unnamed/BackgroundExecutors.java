/*
 * Builds a four-thread background pool once, at class load, and hands it out only inside
 * NonShutdownExecutor, so callers can run work on it but cannot shut it down. A two-thread
 * scheduled pool with its own thread-name format is built the same way.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class BackgroundExecutors {

  private static final ListeningExecutor backgroundExecutor;

  public static ListeningExecutor getBackgroundExecutor() {
    // Each call returns a new wrapper, but every wrapper runs on the same shared pool built below.
    return new NonShutdownExecutor(backgroundExecutor);
  }

  static {
    ThreadFactoryBuilder bgExecFactory = new ThreadFactoryBuilder(null);
    bgExecFactory.setNameFormat("flutter-plugin-background-%d");
    bgExecFactory.prepare();
    ThreadFactory backgroundExecutorFactory = ThreadFactoryBuilder.build(bgExecFactory);
    ExecutorService background = Executors.newFixedThreadPool(4, backgroundExecutorFactory);
    ListeningExecutor listeningExecutor = Futures.listeningDecorator(background);
    backgroundExecutor = listeningExecutor;

    ThreadFactoryBuilder scheduledExecutorFactory = new ThreadFactoryBuilder(null);
    scheduledExecutorFactory.setNameFormat("flutter-plugin-scheduled-%d");
    scheduledExecutorFactory.prepare();
    ThreadFactory threadFactory = ThreadFactoryBuilder.build(scheduledExecutorFactory);
    ScheduledExecutorService scheduled = Executors.newScheduledThreadPool(2, threadFactory);
    Futures.listeningScheduledDecorator(scheduled);
  }
}
