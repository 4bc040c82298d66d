package unnamed;

import java.io.IOException;

/**
 * The media stream could not be parsed.
 */
public final class MediaParseException extends IOException {
  public MediaParseException() {}
}
