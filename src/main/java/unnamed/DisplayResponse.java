/*
 * Holds a reply message in the same shape as the other lite messages. It keeps one registered
 * default instance, and its dynamicMethod switch returns instances, a builder or the parser as
 * asked.
 */
package unnamed;

/**
 * The answer to a request on the RPC channel; payloadCase names the kind of payload.
 */
public final class DisplayResponse extends ProtoLiteBase<DisplayResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final DisplayResponse DEFAULT_INSTANCE;
  public Object payload;
  public int payloadCase;

  static {
    DisplayResponse defaultInstance = new DisplayResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(DisplayResponse.class, defaultInstance);
  }

  private DisplayResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DisplayResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile field is read once into a local. Only when that local is null does the
          // thread lock the class and read the field again, so concurrent first callers create at
          // most one parser and all get it.
          ProtoParser<DisplayResponse> parser = PARSER;
          if (parser == null) {
            synchronized (DisplayResponse.class) {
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

  private static volatile ProtoParser<DisplayResponse> PARSER;
}
