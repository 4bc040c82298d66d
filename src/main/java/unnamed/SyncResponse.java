/*
 * Fieldless message type. One default instance is registered at class load, and dynamicMethod
 * dispatches to schema info, a new instance, a builder, the default or a lazily built parser.
 */
package unnamed;

public final class SyncResponse extends ProtoLiteBase<SyncResponse, MessageBuilder> implements ProtoMessageType {
  public static final SyncResponse DEFAULT_INSTANCE;
  private static volatile ProtoParser<SyncResponse> PARSER;

  private SyncResponse() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    // Selectors that match no case, after the subtraction of one, return null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", (Object[]) null);
      case 3:
        return new SyncResponse();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Only the first caller to find PARSER null inside the lock creates it; later callers
        // reuse the stored one.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (SyncResponse.class) {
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
    SyncResponse syncResponse = new SyncResponse();
    DEFAULT_INSTANCE = syncResponse;
    registerDefaultInstance(SyncResponse.class, syncResponse);
  }
}
