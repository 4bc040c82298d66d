package unnamed;

/**
 * How long the processing of arrived threads may block, in milliseconds; 0 waits as long as it
 * takes.
 */
public final class ReceiptTime {
  public final long millis;

  private ReceiptTime(long millis) {
    this.millis = millis;
  }

  public static ReceiptTime of(long millis) {
    return new ReceiptTime(millis);
  }
}
