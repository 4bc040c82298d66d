/*
 * Holds a duration message, registered with the runtime as one default instance. Instances,
 * builders and the shared parser come from dynamicMethod.
 */
package unnamed;

/**
 * A span of time in whole seconds and the nanoseconds beyond them.
 */
public final class ElapsedTime extends ProtoLiteBase<ElapsedTime, MessageBuilder>
    implements ProtoMessageType {

  public static final ElapsedTime DEFAULT_INSTANCE;
  /**
   * For example, 1.5 seconds is stored as seconds 1 and nanos 500000000.
   */
  public long seconds;
  public int nanos;

  static {
    ElapsedTime defaultInstance = new ElapsedTime();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ElapsedTime.class, defaultInstance);
  }

  private ElapsedTime() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Every instance answers with the byte 1, whatever its fields hold.
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ElapsedTime();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ElapsedTime> parser = PARSER;
          if (parser == null) {
            synchronized (ElapsedTime.class) {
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

  private static volatile ProtoParser<ElapsedTime> PARSER;
}
