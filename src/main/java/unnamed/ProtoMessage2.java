package unnamed;

/** The options part of the assistant app-integration data; this side reads none of its fields. */
public final class ProtoMessage2
        extends ProtoLiteBase<ProtoMessage2, MessageBuilder>
        implements ProtoMessageType {
  public static final ProtoMessage2 DEFAULT_INSTANCE;

  private static volatile ProtoParser<ProtoMessage2> PARSER;

  private ProtoMessage2() {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2: {
        Object[] fieldInfos = new Object[0];

        return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfos);
      }

      case 3:
        return new ProtoMessage2();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        ProtoParser<ProtoMessage2> parser = PARSER;

        if (parser == null) {
          synchronized (ProtoMessage2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      }
    }
    return null;
  }

  static {
    ProtoMessage2 message = new ProtoMessage2();
    DEFAULT_INSTANCE = message;
    registerDefaultInstance(ProtoMessage2.class, message);
  }
}
