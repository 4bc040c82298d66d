/*
 * Message type holding a repeated FetchReason field stored as a RepeatedField. CONVERTER turns
 * stored integers into FetchReason values, with unknown numbers becoming FETCH_REASON_UNSPECIFIED.
 * The static block registers the default instance, and dynamicMethod answers the base class's
 * numbered requests, creating a parser lazily.
 */
package unnamed;

public final class FetchReasonList extends ProtoLiteBase<FetchReasonList, MessageBuilder>
    implements ProtoMessageType {

  public static final Transformer<Integer, FetchReason> CONVERTER =
      (Transformer<Integer, FetchReason>) (Transformer) new EnumConverter(1);
  public static final FetchReasonList DEFAULT_INSTANCE;
  /**
   * Every instance starts with the shared empty list.
   */
  public RepeatedField values = RepeatedField.EMPTY_LIST;

  static {
    FetchReasonList defaultInstance = new FetchReasonList();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(FetchReasonList.class, defaultInstance);
  }

  private FetchReasonList() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The FetchReason verifier is handed to the message info alongside the field entry.
        Object[] objects = new Object[]{
            "", FetchReason.internalGetVerifier()
        };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new FetchReasonList();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser parser = PARSER;
          // The volatile PARSER is read again under the class lock, so at most one parser is
          // created and published.
          if (parser == null) {
            synchronized (FetchReasonList.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }

      default:
        return null;
    }
  }

  private static volatile ProtoParser<FetchReasonList> PARSER;
}
