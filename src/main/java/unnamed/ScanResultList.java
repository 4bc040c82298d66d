/*
 * Models a message holding a repeated list of ScanResultMessage entries. Its default instance is
 * registered at class load, and other services are reached through dynamicMethod by int code.
 */
package unnamed;

/**
 * The devices one scan callback reported.
 */
public final class ScanResultList extends ProtoLiteBase<ScanResultList, MessageBuilder>
    implements ProtoMessageType {

  public static final ScanResultList DEFAULT_INSTANCE;
  /**
   * Starts as the shared empty list, cast to the element type, so a new message holds no results.
   */
  public ProtoList<ScanResultMessage> results = (ProtoList<ScanResultMessage>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    ScanResultList defaultInstance = new ScanResultList();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ScanResultList.class, defaultInstance);
  }

  private ScanResultList() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The switch uses the code less one: code 4 yields a new message, code 5 a builder over the
    // default instance, and code 6 that instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ScanResultList();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ScanResultList> parser = PARSER;
          if (parser == null) {
            synchronized (ScanResultList.class) {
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

  private static volatile ProtoParser<ScanResultList> PARSER;
}
