/*
 * Holds a message with no fields, and its runtime hooks all go through dynamicMethod. It returns
 * the single registered default instance, new empty instances, a builder over the default, or one
 * lazily created parser.
 */
package unnamed;

public final class EmptyEventPayload extends ProtoLiteBase<EmptyEventPayload, MessageBuilder> implements ProtoMessageType {
  public static final EmptyEventPayload DEFAULT_INSTANCE = new EmptyEventPayload();
  private static volatile ProtoParser<EmptyEventPayload> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(EmptyEventPayload.class, DEFAULT_INSTANCE); }

  private EmptyEventPayload() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new EmptyEventPayload();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<EmptyEventPayload> parser = PARSER;
      if (parser == null) {
        synchronized (EmptyEventPayload.class) {
          parser = PARSER;
          if (parser == null) {
            // The parser is published through the volatile field while the lock is held, so every
            // caller that saw null ends up with the same parser.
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
