/*
 * Message holding one ProtoDuration delay and, unlike the tier messages, no presence bits.
 * dynamicMethod supplies DEFAULT, new instances, builders and the shared parser.
 */
package unnamed;

/**
 * The delay before a triggered survey is shown.
 */
public final class TimingConfig extends ProtoLiteBase<TimingConfig, MessageBuilder>
    implements ProtoMessageType {

  public static final TimingConfig DEFAULT;
  /**
   * Null on DEFAULT and on new instances, since the constructor sets nothing; readers get null
   * while the delay is unset.
   */
  public ProtoDuration delay;

  static {
    TimingConfig defaultInstance = new TimingConfig();
    DEFAULT = defaultInstance;
    // Registered in the static block, so DEFAULT exists before dynamicMethod can hand it out.
    registerDefaultInstance(TimingConfig.class, defaultInstance);
  }

  private TimingConfig() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new TimingConfig();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          ProtoParser<TimingConfig> parser = PARSER;
          if (parser == null) {
            synchronized (TimingConfig.class) {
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

  private static volatile ProtoParser<TimingConfig> PARSER;
}
