package unnamed;

/** Makes the lock that thread updates and incoming messages are serialized on. */
final class LockFactory {
  static final SwitchProvider INSTANCE = new SwitchProvider(6);

  private LockFactory() {}
}
