/*
 * A log event with no fields, whose whole behaviour is dynamicMethod: it maps numbers to the
 * default instance, new instances, builders, the message info and a single shared parser.
 */
package unnamed;

/**
 * Logged when the app dismisses the survey it shows.
 */
public final class DismissEvent extends ProtoLiteBase<DismissEvent, MessageBuilder>
    implements ProtoMessageType {

  public static final DismissEvent DEFAULT_INSTANCE;

  static {
    // The same object becomes DEFAULT_INSTANCE and the registered default, so builders from case 4
    // and the parser from case 6 both start from it.
    DismissEvent defaultInstance = new DismissEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(DismissEvent.class, defaultInstance);
  }

  private DismissEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DismissEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<DismissEvent> parser = PARSER;
          // A second read under the lock keeps concurrent first calls from building two parsers.
          if (parser == null) {
            synchronized (DismissEvent.class) {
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

  private static volatile ProtoParser<DismissEvent> PARSER;
}
