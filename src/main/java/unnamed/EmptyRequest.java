/*
 * Fieldless message type. A static block builds and registers one shared default instance.
 * dynamicMethod maps a selector to schema info, a new instance, a builder, that default, or a
 * parser that is created once and then reused.
 */
package unnamed;

public final class EmptyRequest extends ProtoLiteBase<EmptyRequest, MessageBuilder> implements ProtoMessageType {
  public static final EmptyRequest DEFAULT_INSTANCE;
  private static volatile ProtoParser<EmptyRequest> PARSER;

  private EmptyRequest() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    // The selector is reduced by one before matching, so any value that matches no case falls
    // through to the default and returns null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // With no fields, the schema info is built from a null object array.
        return newMessageInfo(DEFAULT_INSTANCE, "", (Object[]) null);
      case 3:
        return new EmptyRequest();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (EmptyRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // Runs at class load, so DEFAULT_INSTANCE is set before any dynamicMethod call can return it.
    EmptyRequest emptyRequest = new EmptyRequest();
    DEFAULT_INSTANCE = emptyRequest;
    registerDefaultInstance(EmptyRequest.class, emptyRequest);
  }
}
