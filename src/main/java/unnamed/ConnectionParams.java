/*
 * A message with no fields. Its one default instance, created and registered in the static block,
 * is what dynamicMethod returns for the default request and what its builder and parser start
 * from.
 */
package unnamed;

/** The parameters a connect to the assistant service is made with. */
public final class ConnectionParams extends ProtoLiteBase<ConnectionParams, MessageBuilder>
    implements ProtoMessageType {

  public static final ConnectionParams DEFAULT_INSTANCE;

  static {
    ConnectionParams defaultInstance = new ConnectionParams();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ConnectionParams.class, defaultInstance);
  }

  private ConnectionParams() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting one turns the request code into the case: code 1 returns byte 1, code 4 a new
    // instance and code 7 the shared parser. Code 2 has no case and returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ConnectionParams();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ConnectionParams> parser = PARSER;
          if (parser == null) {
            synchronized (ConnectionParams.class) {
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

  private static volatile ProtoParser<ConnectionParams> PARSER;
}
