package unnamed;

/**
 * Identifies the media period an event belongs to.
 */
public final class MediaPeriodId {
  public MediaPeriodId() {}
}
