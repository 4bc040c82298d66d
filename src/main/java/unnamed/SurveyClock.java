package unnamed;

/** The survey controller's wall clock, in milliseconds since the epoch. */
public final class SurveyClock {
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
