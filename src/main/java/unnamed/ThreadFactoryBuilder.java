package unnamed;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builds ThreadFactories whose threads are named from a format with one %d, filled with 0, 1, 2
 * and so on in creation order.
 */
public final class ThreadFactoryBuilder {
  private String nameFormat;

  /** The argument only picks this constructor; it is not used. */
  public ThreadFactoryBuilder(byte[] unused) {}

  public final ThreadFactoryBuilder setNameFormat(String nameFormat) {
    this.nameFormat = nameFormat;
    return this;
  }

  /** Formats the name once with 0, so a bad format fails here rather than in a new thread. */
  public final void prepare() {
    if (nameFormat != null) {
      String.format(Locale.ROOT, nameFormat, 0);
    }
  }

  /** Threads come from the default factory and are then renamed. */
  public static ThreadFactory build(ThreadFactoryBuilder builder) {
    final String nameFormat = builder.nameFormat;
    final ThreadFactory backing = Executors.defaultThreadFactory();
    final AtomicLong count = nameFormat != null ? new AtomicLong(0) : null;
    return new ThreadFactory() {
      @Override
      public Thread newThread(Runnable runnable) {
        Thread thread = backing.newThread(runnable);
        if (nameFormat != null) {
          thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
        }
        return thread;
      }
    };
  }
}
