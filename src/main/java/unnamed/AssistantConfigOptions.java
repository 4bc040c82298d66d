/*
 * Defines a proto-lite message with no fields. A static block creates the single default instance
 * and registers it. dynamicMethod answers the base class's numbered requests: a new instance, a
 * builder over the default, the default itself, a field table with no entries, or a parser. The
 * parser is built only once, under the class lock.
 */
package unnamed;

/** The options part of the assistant app-integration data; this side reads none of its fields. */
public final class AssistantConfigOptions
        extends ProtoLiteBase<AssistantConfigOptions, MessageBuilder>
        implements ProtoMessageType {
  public static final AssistantConfigOptions DEFAULT_INSTANCE;

  private static volatile ProtoParser<AssistantConfigOptions> PARSER;

  private AssistantConfigOptions() {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    // Subtracting one sends request 1 to case 0. Request 2, and any number outside 1 to 7, matches
    // no case and returns null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2: {
        Object[] fieldInfos = new Object[0];

        return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfos);
      }

      case 3:
        return new AssistantConfigOptions();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        ProtoParser<AssistantConfigOptions> parser = PARSER;

        if (parser == null) {
          synchronized (AssistantConfigOptions.class) {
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
    AssistantConfigOptions message = new AssistantConfigOptions();
    DEFAULT_INSTANCE = message;
    registerDefaultInstance(AssistantConfigOptions.class, message);
  }
}
