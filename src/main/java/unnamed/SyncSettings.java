package unnamed;

/**
 * The settings of an account that a sync reports to its SyncCallback.
 */
public final class SyncSettings {
  public SyncSettings() {}
}
