/*
 * Carries the UUID of the service whose characteristics are wanted. dynamicMethod serves it:
 * numbered requests yield the default instance, new instances, builders seeded from the default,
 * the message info, or a parser created on first use.
 */
package unnamed;

/**
 * Asks for the characteristics of one discovered service.
 */
public final class DiscoverCharacteristicsRequest extends ProtoLiteBase<DiscoverCharacteristicsRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final DiscoverCharacteristicsRequest DEFAULT_INSTANCE;
  public int bitField0_;
  /**
   * Starts as the empty string rather than null, so reading it from the default instance never
   * yields null.
   */
  public String serviceUuid = "";

  static {
    DiscoverCharacteristicsRequest defaultInstance = new DiscoverCharacteristicsRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(DiscoverCharacteristicsRequest.class, defaultInstance);
  }

  private DiscoverCharacteristicsRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DiscoverCharacteristicsRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<DiscoverCharacteristicsRequest> parser = PARSER;
          // Once the parser exists, the unlocked read is the fast path; the second read under the
          // class lock stops two first callers from each building and publishing their own parser.
          if (parser == null) {
            synchronized (DiscoverCharacteristicsRequest.class) {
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

  private static volatile ProtoParser<DiscoverCharacteristicsRequest> PARSER;
}
