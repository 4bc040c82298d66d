package unnamed;

/** The flags that switch fetch and update reasons off; no flag server sets them here. */
final class FetchReasonFlags {
  static final FetchReasonFlags INSTANCE = new FetchReasonFlags();

  private FetchReasonFlags() {}

  FetchReasonFlags get() {
    return this;
  }

  /** The fetch reasons turned off: none. */
  FetchReasonList disabledFetchReasons() {
    return FetchReasonList.DEFAULT_INSTANCE;
  }

  /** The update reasons turned off: none. */
  FetchReasonList disabledUpdateReasons() {
    return FetchReasonList.DEFAULT_INSTANCE;
  }
}
