/*
 * Models the sampling settings message with a period, a mode and a presentFields mask telling
 * which were set. The default instance is registered at class load, and dynamicMethod serves the
 * runtime by int code.
 */
package unnamed;

/**
 * How metric events are sampled: the sampling period and the mode. Bit 2 of presentFields marks
 * the period as set and bit 4 the mode.
 */
public final class SamplingParams extends ProtoLiteBase<SamplingParams, MessageBuilder>
    implements ProtoMessageType {

  public static final SamplingParams DEFAULT_INSTANCE;
  /**
   * A message with both period and mode set has presentFields 2 | 4 = 6.
   */
  public int presentFields;
  public long period;
  public int mode;

  static {
    SamplingParams defaultInstance = new SamplingParams();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SamplingParams.class, defaultInstance);
  }

  private SamplingParams() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SamplingParams();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked locking on the class creates the parser once, even when threads race on
          // the first request.
          ProtoParser<SamplingParams> parser = PARSER;
          if (parser == null) {
            synchronized (SamplingParams.class) {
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

  private static volatile ProtoParser<SamplingParams> PARSER;
}
