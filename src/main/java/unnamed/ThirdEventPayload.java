/*
 * A message type with no fields. Its one default instance is made and registered when the class
 * loads, and dynamicMethod returns, by case, a new instance, a builder, message info, the default
 * or a shared parser.
 */
package unnamed;

/** The third kind of event an EventEnvelope carries; no caller reads a field of it. */
public final class ThirdEventPayload extends ProtoLiteBase<ThirdEventPayload, MessageBuilder> implements ProtoMessageType {
  public static final ThirdEventPayload DEFAULT_INSTANCE = new ThirdEventPayload();
  private static volatile ProtoParser<ThirdEventPayload> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(ThirdEventPayload.class, DEFAULT_INSTANCE); }

  private ThirdEventPayload() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // Switching on n minus 1 means n = 7 gets the parser, while n = 2 matches no case and gets
    // null.
    switch (n - 1) {
    case 3: return new ThirdEventPayload();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<ThirdEventPayload> parser = PARSER;
      if (parser == null) {
        // Rechecked under the class lock so that concurrent first calls make only one parser.
        synchronized (ThirdEventPayload.class) {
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
