/*
 * Protobuf-lite message describing the action taken on a notification, with bits in bitField0_
 * marking set fields. The default instance is registered at class load, and dynamicMethod serves
 * the runtime's numbered requests, creating the parser once under the class lock.
 */
package unnamed;

/**
 * The action taken on a notification: event_ 1 custom (named by customLabel_), 2 clicked, 3
 * dismissed, 4 expired.
 */
public final class AnalyticsAction extends ProtoLiteBase<AnalyticsAction, MessageBuilder>
    implements ProtoMessageType {

  public static final AnalyticsAction DEFAULT_INSTANCE;
  public int bitField0_;
  public int type_;
  public int event_;
  public String customLabel_;

  static {
    AnalyticsAction defaultInstance = new AnalyticsAction();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AnalyticsAction.class, defaultInstance);
  }

  private AnalyticsAction() {
    // Starts as the empty string, so an unset label reads as empty rather than null.
    customLabel_ = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests are shifted down by one; request 2 and numbers above 7 return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new AnalyticsAction();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<AnalyticsAction> parser = PARSER;
          // Double-checked on the volatile PARSER so that only the first callers take the lock.
          if (parser == null) {
            synchronized (AnalyticsAction.class) {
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

  private static volatile ProtoParser<AnalyticsAction> PARSER;
}
