package unnamed;

/**
 * Describes the media data a load event concerns.
 */
public final class MediaLoadData {
  public MediaLoadData() {}
}
