/*
 * Holds a request message in the ProtoLiteBase manner. The static block makes one shared
 * DEFAULT_INSTANCE and registers it. dynamicMethod answers the base's numbered operations with the
 * message info, a new instance, a builder, the default instance or a parser made on first use.
 */
package unnamed;

/**
 * Sends the account's notification preferences.
 */
public final class SyncSubscriptionsRequest extends ProtoLiteBase<SyncSubscriptionsRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final SyncSubscriptionsRequest DEFAULT_INSTANCE;
  public int bits;
  public String clientId;
  public RequestOptions options;
  public ProtoList<PreferenceEntryProto> subscriptions;
  public AnalyticsTarget target;

  static {
    SyncSubscriptionsRequest defaultInstance = new SyncSubscriptionsRequest();
    DEFAULT_INSTANCE = defaultInstance;
    // Registering keys this object by class with ProtoLiteBase; case 5 returns this same object,
    // and case 4's builder starts from it.
    registerDefaultInstance(SyncSubscriptionsRequest.class, defaultInstance);
  }

  private SyncSubscriptionsRequest() {
    clientId = "";
    // Both fields start non-null: an empty clientId and the one shared empty list, cast through
    // the raw type because EMPTY_LIST carries no element type.
    subscriptions = (ProtoList<PreferenceEntryProto>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Operation numbers are shifted by one, so method 1 lands on case 0 and method 7 on case 6;
    // method 2, and any number outside 1..7, falls to default and gets null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SyncSubscriptionsRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile read skips the lock once a parser exists; the second read inside the lock
          // stops two first callers from each making a parser.
          ProtoParser<SyncSubscriptionsRequest> parser = PARSER;
          if (parser == null) {
            synchronized (SyncSubscriptionsRequest.class) {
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

  private static volatile ProtoParser<SyncSubscriptionsRequest> PARSER;
}
