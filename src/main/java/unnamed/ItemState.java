package unnamed;

/**
 * The state of a queued media item. UNRECOGNIZED stands for a number no constant has.
 */
public enum ItemState {
  ITEM_STATE_UNSPECIFIED(0),
  UNRECOGNIZED(-1);

  public final int number;

  ItemState(int number) {
    this.number = number;
  }

  /** The constant with this number, or null when there is none. */
  public static ItemState forNumber(Integer number) {
    switch (number) {
      case 0:
        return ITEM_STATE_UNSPECIFIED;
      default:
        return null;
    }
  }
}
