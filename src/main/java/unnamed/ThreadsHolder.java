package unnamed;

/**
 * Wraps a single ThreadsMessage in a final field set at construction.
 */
public final class ThreadsHolder {
  public final ThreadsMessage threads;

  public ThreadsHolder(ThreadsMessage threads) {
    this.threads = threads;
  }
}
