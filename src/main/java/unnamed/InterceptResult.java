package unnamed;

/** Whether the host app took a thread over, and why. */
public final class InterceptResult {
  private static final InterceptResult NOT_INTERCEPTED = new InterceptResult(null);

  /** Null when the thread was not intercepted. */
  public final InterceptReason reason;

  private InterceptResult(InterceptReason reason) {
    this.reason = reason;
  }

  public static InterceptResult empty() {
    return NOT_INTERCEPTED;
  }

  public static InterceptResult of(InterceptReason reason) {
    if (reason == null) {
      throw new NullPointerException("reason");
    }
    return new InterceptResult(reason);
  }

  public boolean isIntercepted() {
    return reason != null;
  }
}
