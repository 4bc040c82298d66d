package unnamed;

/**
 * Why the notification client fetches threads from the server.
 */
public enum FetchReason {
  FETCH_REASON_UNSPECIFIED(0);

  public final int number;

  FetchReason(int number) {
    this.number = number;
  }

  /** The constant with this number, or null when there is none. */
  public static FetchReason forNumber(Integer number) {
    switch (number) {
      case 0:
        return FETCH_REASON_UNSPECIFIED;
      default:
        return null;
    }
  }

  /** Accepts exactly the numbers forNumber knows. */
  public static IntChecker internalGetVerifier() {
    return new IntChecker() {
      @Override
      public boolean accepts(int number) {
        return forNumber(number) != null;
      }
    };
  }
}
