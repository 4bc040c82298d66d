package unnamed;

/** Makes the TLS context the URL transport connects with. */
final class SslContextFactory {
  static final SwitchProvider INSTANCE = new SwitchProvider(7);

  private SslContextFactory() {}
}
