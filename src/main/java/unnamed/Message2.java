package unnamed;

/** A message an assistant Response carries; no caller reads a field of it. */
public final class Message2 extends ProtoLiteBase<Message2, MessageBuilder> implements ProtoMessageType {
  public static final Message2 DEFAULT_INSTANCE = new Message2();
  public static final Message2 DEFAULT = DEFAULT_INSTANCE;
  private static volatile ProtoParser<Message2> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(Message2.class, DEFAULT_INSTANCE); }

  private Message2() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new Message2();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<Message2> parser = PARSER;
      if (parser == null) {
        synchronized (Message2.class) {
          parser = PARSER;
          if (parser == null) {
            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    case 0: return (byte) 1;
    default:
      return null;
    }
  }
}
