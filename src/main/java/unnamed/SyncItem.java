package unnamed;

/**
 * One item that a sync reports to its SyncCallback.
 */
public final class SyncItem {
  public SyncItem() {}
}
