package unnamed;

/** The action of a notification the user clicked, with the data it carries. */
public final class MessageInfo {
  public final String actionId;
  public final ItemType data;

  public MessageInfo(String actionId, ItemType data) {
    this.actionId = actionId;
    this.data = data;
  }
}
