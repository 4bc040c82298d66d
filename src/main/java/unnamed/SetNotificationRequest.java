/*
 * A protobuf-lite message with a service id, a characteristic id and an on/off flag. dynamicMethod
 * answers the runtime's numbered requests: the initialization byte, message info, a new instance,
 * a builder, the shared default, and a parser that is created once on demand.
 */
package unnamed;

/**
 * Turns change notifications of one characteristic on or off.
 */
public final class SetNotificationRequest extends ProtoLiteBase<SetNotificationRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final SetNotificationRequest DEFAULT_INSTANCE;
  public int bitField0_;
  public String serviceUuid = "";
  public String characteristicUuid = "";
  public boolean enable;

  static {
    SetNotificationRequest defaultInstance = new SetNotificationRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SetNotificationRequest.class, defaultInstance);
  }

  private SetNotificationRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // method - 1 shifts the request number, so case 0 answers request 1; request 2 (case 1) and
    // unknown numbers fall to default and return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SetNotificationRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked creation: the volatile PARSER is read without the lock, and only while
          // it is still null is it checked again and set under the class lock, so one parser is
          // kept.
          ProtoParser<SetNotificationRequest> parser = PARSER;
          if (parser == null) {
            synchronized (SetNotificationRequest.class) {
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

  private static volatile ProtoParser<SetNotificationRequest> PARSER;
}
