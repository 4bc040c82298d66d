package unnamed;

public final class EmptyMessage2 extends ProtoLiteBase<EmptyMessage2, MessageBuilder> implements ProtoMessageType {
  public static final EmptyMessage2 DEFAULT_INSTANCE = new EmptyMessage2();
  private static volatile ProtoParser<EmptyMessage2> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(EmptyMessage2.class, DEFAULT_INSTANCE); }

  private EmptyMessage2() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new EmptyMessage2();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<EmptyMessage2> parser = PARSER;
      if (parser == null) {
        synchronized (EmptyMessage2.class) {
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
