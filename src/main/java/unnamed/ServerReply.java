package unnamed;

/**
 * What one call to the notification server came back with: the parsed response, or the error
 * that kept the call from completing.
 */
public final class ServerReply<T> {
  public final T response;
  public final Throwable error;

  private ServerReply(T response, Throwable error) {
    this.response = response;
    this.error = error;
  }

  static <T> ServerReply<T> success(T response) {
    return new ServerReply<>(response, null);
  }

  static <T> ServerReply<T> failure(Throwable error) {
    return new ServerReply<>(null, error);
  }
}
