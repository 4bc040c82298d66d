package unnamed;

/**
 * A kind of item that a sync reports to its SyncCallback.
 */
public final class SyncItemType {
  public SyncItemType() {}
}
