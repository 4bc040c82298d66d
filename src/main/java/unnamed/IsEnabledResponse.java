/*
 * A protobuf-lite message carrying one boolean and its presence bits. The default instance is
 * built and registered in the static block, and dynamicMethod serves the base class's numbered
 * requests.
 */
package unnamed;

/**
 * Whether the Bluetooth adapter is on. Bit 1 marks enabled.
 */
public final class IsEnabledResponse extends ProtoLiteBase<IsEnabledResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final IsEnabledResponse DEFAULT_INSTANCE;
  public int bitField0_;
  /**
   * Starts false in every new instance, including the default one.
   */
  public boolean enabled;

  static {
    IsEnabledResponse defaultInstance = new IsEnabledResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(IsEnabledResponse.class, defaultInstance);
  }

  private IsEnabledResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request numbers are shifted down by one. Request 2 has no case and yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new IsEnabledResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Checked again under the class lock so that concurrent first callers end up with the
          // same parser.
          ProtoParser<IsEnabledResponse> parser = PARSER;
          if (parser == null) {
            synchronized (IsEnabledResponse.class) {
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

  private static volatile ProtoParser<IsEnabledResponse> PARSER;
}
