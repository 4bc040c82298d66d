/*
 * Holds a span of time as a lite protobuf message with seconds and nanos. The default instance,
 * with both at zero, is registered at class load, and dynamicMethod serves the runtime's numbered
 * requests.
 */
package unnamed;

/**
 * A span of time: whole seconds and the nanoseconds beyond them.
 */
public final class ProtoDuration extends ProtoLiteBase<ProtoDuration, MessageBuilder>
    implements ProtoMessageType {

  public static final ProtoDuration DEFAULT;
  public long seconds;
  /**
   * Nothing here bounds nanos or ties its sign to the sign of seconds.
   */
  public int nanos;

  static {
    ProtoDuration defaultInstance = new ProtoDuration();
    DEFAULT = defaultInstance;
    registerDefaultInstance(ProtoDuration.class, defaultInstance);
  }

  private ProtoDuration() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new ProtoDuration();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // The parser is created on the first request; the second read under the class lock keeps
          // concurrent first calls from making two.
          ProtoParser<ProtoDuration> parser = PARSER;
          if (parser == null) {
            synchronized (ProtoDuration.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT);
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

  private static volatile ProtoParser<ProtoDuration> PARSER;
}
