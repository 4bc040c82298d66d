package unnamed;

/**
 * Why a cast session's connection failed or ended: the status code of the failure.
 */
public final class AudioSink {
  public final int statusCode;

  public AudioSink(int statusCode) {
    this.statusCode = statusCode;
  }
}
