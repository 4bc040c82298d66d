/*
 * A lite protobuf message type whose single default instance is made and registered with the
 * runtime when the class loads; dynamicMethod answers the runtime's requests for new instances,
 * builders, message info, the default and a lazily made parser.
 */
package unnamed;

/**
 * The app and device a survey request comes from.
 */
public final class ClientContext extends ProtoLiteBase<ClientContext, MessageBuilder>
    implements ProtoMessageType {

  public static final ClientContext DEFAULT_INSTANCE;
  /**
   * Both strings start empty rather than null, and sdkVersion starts at 0.
   */
  public String packageName = "";
  public String versionName = "";
  public int sdkVersion;

  static {
    ClientContext defaultInstance = new ClientContext();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ClientContext.class, defaultInstance);
  }

  private ClientContext() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The switch runs on the method number minus one: 1 gives the byte 1, 3 the message info, 4 a
    // new message, 5 a builder over the default, 6 the default itself, 7 the parser; any other
    // number gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ClientContext();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile field is checked, then checked again under the class lock, so racing
          // threads share one parser and each sees it fully built.
          ProtoParser<ClientContext> parser = PARSER;
          if (parser == null) {
            synchronized (ClientContext.class) {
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

  private static volatile ProtoParser<ClientContext> PARSER;
}
