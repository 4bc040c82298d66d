package unnamed;

/** Makes the library's clock. */
final class TimeSourceFactory {
  static final SwitchProvider INSTANCE = new SwitchProvider(1);

  private TimeSourceFactory() {}
}
