/*
 * Only the type of this request carries meaning. dynamicMethod maps each number it is given to the
 * default instance, a new instance, a builder over the default, the message info, or a cached
 * parser.
 */
package unnamed;

/**
 * Asks to discover the connected device's services; it has no fields.
 */
public final class DiscoverServicesRequest extends ProtoLiteBase<DiscoverServicesRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final DiscoverServicesRequest DEFAULT_INSTANCE;

  static {
    DiscoverServicesRequest defaultInstance = new DiscoverServicesRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(DiscoverServicesRequest.class, defaultInstance);
  }

  /**
   * Because the constructor is private, instances come only from the static block and from case 3
   * of dynamicMethod.
   */
  private DiscoverServicesRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DiscoverServicesRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<DiscoverServicesRequest> parser = PARSER;
          // Checked both outside and inside the class lock, so the parser is built at most once
          // even when threads race to be the first to ask for it.
          if (parser == null) {
            synchronized (DiscoverServicesRequest.class) {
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

  private static volatile ProtoParser<DiscoverServicesRequest> PARSER;
}
