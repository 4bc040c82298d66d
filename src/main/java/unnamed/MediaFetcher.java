package unnamed;

/** Fetches the images of notifications. */
public final class MediaFetcher {
  final Object mediaManager;

  MediaFetcher(Object mediaManager) {
    this.mediaManager = mediaManager;
  }
}
