/*
 * A fieldless protobuf-lite message. DEFAULT_INSTANCE and its alias DEFAULT are one object,
 * registered in the static block and served by dynamicMethod, whose parser is built once on
 * demand.
 */
package unnamed;

/** A message an assistant Response carries; no caller reads a field of it. */
public final class ResponseMessage extends ProtoLiteBase<ResponseMessage, MessageBuilder> implements ProtoMessageType {
  public static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();
  /**
   * Another name for the same instance, so the two compare equal by reference.
   */
  public static final ResponseMessage DEFAULT = DEFAULT_INSTANCE;
  private static volatile ProtoParser<ResponseMessage> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(ResponseMessage.class, DEFAULT_INSTANCE); }

  private ResponseMessage() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new ResponseMessage();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<ResponseMessage> parser = PARSER;
      if (parser == null) {
        synchronized (ResponseMessage.class) {
          parser = PARSER;
          if (parser == null) {
            // Assigning inside the lock after a second read keeps concurrent first calls from
            // making two parsers.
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
