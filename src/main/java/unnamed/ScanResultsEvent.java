/*
 * Models a one-of message in which eventCase names which content event holds: either a scan error
 * code or a ScanResultList. The default instance is registered at class load, and dynamicMethod
 * serves the runtime by int code.
 */
package unnamed;

/**
 * What a scan reported: eventCase 1 holds the platform's scan error code, 2 a
 * ScanResultList.
 */
public final class ScanResultsEvent extends ProtoLiteBase<ScanResultsEvent, MessageBuilder>
    implements ProtoMessageType {

  public static final ScanResultsEvent DEFAULT_INSTANCE;
  public int eventCase;
  public Object event;

  static {
    ScanResultsEvent defaultInstance = new ScanResultsEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ScanResultsEvent.class, defaultInstance);
  }

  private ScanResultsEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Code 1 answers the byte 1 and code 3 gives message info built from an empty string and no
    // objects; code 2 and codes above 7 get null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ScanResultsEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ScanResultsEvent> parser = PARSER;
          if (parser == null) {
            synchronized (ScanResultsEvent.class) {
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

  private static volatile ProtoParser<ScanResultsEvent> PARSER;
}
