package unnamed;

/**
 * Describes one media load; listeners receive it with each load event.
 */
public final class LoadEventInfo {
  public LoadEventInfo() {}
}
