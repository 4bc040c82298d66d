/*
 * Message carrying a thread state update: MediaOptions, AnalyticsInfo and a list of MediaItemType.
 * dynamicMethod supplies its default instance, new instances, builders and a lazily made parser.
 */
package unnamed;

/**
 * One thread state change: the new state, what caused it and the item types it applies to.
 */
public final class ThreadStateUpdate extends ProtoLiteBase<ThreadStateUpdate, MessageBuilder>
    implements ProtoMessageType {

  public static final ThreadStateUpdate DEFAULT_INSTANCE;
  public int bitField0_;
  public MediaOptions options_;
  public AnalyticsInfo analytics_;
  public ProtoList<MediaItemType> itemType_;

  static {
    ThreadStateUpdate defaultInstance = new ThreadStateUpdate();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ThreadStateUpdate.class, defaultInstance);
  }

  private ThreadStateUpdate() {
    // Starts from the shared empty list rather than null; the raw cast is needed because that
    // constant is not typed for MediaItemType.
    itemType_ = (ProtoList<MediaItemType>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Dispatch is on method minus one, so method 7 reaches case 6 and gets the parser; method 2
    // and unknown values fall through to null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ThreadStateUpdate();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ThreadStateUpdate> parser = PARSER;
          if (parser == null) {
            synchronized (ThreadStateUpdate.class) {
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

  private static volatile ProtoParser<ThreadStateUpdate> PARSER;
}
