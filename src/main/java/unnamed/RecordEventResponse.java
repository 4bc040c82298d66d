/*
 * A protobuf-lite message that declares no fields. Class loading creates and registers its default
 * instance. dynamicMethod answers ProtoLiteBase's numbered requests from that instance and builds
 * the parser only when it is first asked for.
 */
package unnamed;

/**
 * The survey service's answer to a recorded survey event; it carries nothing.
 */
public final class RecordEventResponse extends ProtoLiteBase<RecordEventResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final RecordEventResponse DEFAULT_INSTANCE;

  static {
    RecordEventResponse defaultInstance = new RecordEventResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RecordEventResponse.class, defaultInstance);
  }

  /**
   * Private, so new instances come only from the static block and request 4.
   */
  private RecordEventResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // newMessageInfo hands this empty array back unchanged. The info string is blank too, so
        // the layout comes from the class's fields, of which there are none.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new RecordEventResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<RecordEventResponse> parser = PARSER;
          if (parser == null) {
            synchronized (RecordEventResponse.class) {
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

  private static volatile ProtoParser<RecordEventResponse> PARSER;
}
