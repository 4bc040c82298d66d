/*
 * A message with no fields of its own. Its dynamicMethod answers the same request codes as the
 * other messages here, only with its cases in a different order.
 */
package unnamed;

/** How a ConnectionOptionsMessage asks to connect; no caller reads a field of it. */
public final class ConnectionMode extends ProtoLiteBase<ConnectionMode, MessageBuilder> implements ProtoMessageType {
  /**
   * Initialized where it is declared, which runs before the static block below, so the instance
   * registered there is not null.
   */
  public static final ConnectionMode DEFAULT_INSTANCE = new ConnectionMode();
  private static volatile ProtoParser<ConnectionMode> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(ConnectionMode.class, DEFAULT_INSTANCE); }

  private ConnectionMode() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new ConnectionMode();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<ConnectionMode> parser = PARSER;
      if (parser == null) {
        synchronized (ConnectionMode.class) {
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
