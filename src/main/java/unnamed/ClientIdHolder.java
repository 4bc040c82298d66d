package unnamed;

/** Holds the library's configuration for the requests that only need its client id. */
public final class ClientIdHolder {
  public final Object config;

  ClientIdHolder(ChimeConfig config) {
    this.config = config;
  }
}
