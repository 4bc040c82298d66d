/*
 * Fieldless message type whose static block registers one default instance. dynamicMethod returns
 * schema info, fresh instances, builders, that default, or a parser created once.
 */
package unnamed;

public final class SyncRequest extends ProtoLiteBase<SyncRequest, MessageBuilder> implements ProtoMessageType {
  public static final SyncRequest DEFAULT_INSTANCE;
  private static volatile ProtoParser<SyncRequest> PARSER;

  private SyncRequest() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The schema info takes a null object array since there are no fields.
        return newMessageInfo(DEFAULT_INSTANCE, "", (Object[]) null);
      case 3:
        return new SyncRequest();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked creation: the volatile write publishes the parser, and the locked
        // re-check stops duplicate creation.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (SyncRequest.class) {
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
    SyncRequest syncRequest = new SyncRequest();
    DEFAULT_INSTANCE = syncRequest;
    registerDefaultInstance(SyncRequest.class, syncRequest);
  }
}
