package unnamed;

/**
 * Told what happens on the receiver a cast connection leads to. Every method does nothing unless
 * overridden.
 */
public abstract class CastEventListener {
  public void onInputStateChanged(int inputState) {}

  /** The receiver app session ended; statusCode tells why (0 when the receiver stopped it). */
  public void onApplicationDisconnected(int statusCode) {}

  public void onMetadataChanged(AppMetadata metadata) {}

  public void onStatusChanged() {}

  public void onStandbyStateChanged(int standbyState) {}

  public void onVolumeChanged() {}
}
