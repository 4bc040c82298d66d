package unnamed;

/**
 * A touch input update from Dart on the touch-input channel. type is the
 * update's number: 1 registers and 2 deregisters pointerId, 5 cancels it, 7 carries a batch of
 * touch events in payload.
 */
public final class ListenerEvent extends ProtoLiteBase<ListenerEvent, MessageBuilder>
    implements ProtoMessageType {

  public static final ListenerEvent DEFAULT_INSTANCE;
  public int bitField0;
  public int type;
  public int pointerId;
  public long timestamp;
  public ByteMessage payload = ByteMessage.EMPTY;

  static {
    ListenerEvent defaultInstance = new ListenerEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ListenerEvent.class, defaultInstance);
  }

  private ListenerEvent() {}

  /** The batched touch events, as the native layer takes them. */
  public final byte[] getPayload() {
    return payload.toByteArray();
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ListenerEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ListenerEvent> parser = PARSER;
          if (parser == null) {
            synchronized (ListenerEvent.class) {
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

  private static volatile ProtoParser<ListenerEvent> PARSER;
}
