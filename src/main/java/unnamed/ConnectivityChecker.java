package unnamed;

/** Tells whether the device can reach the notification server. */
public final class ConnectivityChecker {
  final ChimeConfig config;

  ConnectivityChecker(ChimeConfig config) {
    this.config = config;
  }
}
