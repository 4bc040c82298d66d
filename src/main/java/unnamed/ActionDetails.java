package unnamed;

/**
 * What the user did with a notification. The payload's type depends on type: for type 4 (a
 * custom action) it is the action's id.
 */
public final class ActionDetails {
  public final int type;
  public final Object payload;
  /** May be null. */
  public final ItemType data;

  public ActionDetails(int type, Object payload, ItemType data) {
    this.type = type;
    this.payload = payload;
    this.data = data;
  }
}
