/*
 * Empty protobuf-lite message whose dynamicMethod answers the runtime's numbered requests: a new
 * instance, a builder, message info with no fields, the shared default instance, or a parser.
 */
package unnamed;

/** The frame a ProgressInfo describes; no caller reads a field of it. */
public final class FrameInfo extends ProtoLiteBase<FrameInfo, MessageBuilder> implements ProtoMessageType {
  public static final FrameInfo DEFAULT_INSTANCE = new FrameInfo();
  private static volatile ProtoParser<FrameInfo> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(FrameInfo.class, DEFAULT_INSTANCE); }

  private FrameInfo() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // Cases are offset by one, so n of 7 reaches case 6 and gets the parser.
    switch (n - 1) {
    case 3: return new FrameInfo();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      // A first read of the volatile field, then a second read under the class lock, lets
      // concurrent first callers create the parser only once.
      ProtoParser<FrameInfo> parser = PARSER;
      if (parser == null) {
        synchronized (FrameInfo.class) {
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
