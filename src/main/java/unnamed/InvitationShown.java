/*
 * A protobuf-lite message with no fields. Its static block registers the default instance at class
 * load, and dynamicMethod hands out new instances, a builder, message info, the default instance
 * and one shared parser.
 */
package unnamed;

/**
 * Marks that the survey invitation was shown.
 */
public final class InvitationShown extends ProtoLiteBase<InvitationShown, MessageBuilder>
    implements ProtoMessageType {

  public static final InvitationShown DEFAULT_INSTANCE;

  static {
    InvitationShown defaultInstance = new InvitationShown();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(InvitationShown.class, defaultInstance);
  }

  private InvitationShown() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request numbers are shifted down by one. Request 7 reaches case 6 and returns the parser,
    // and request 6 reaches case 5 and returns the default instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new InvitationShown();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile is read once and rechecked under the class lock, so only the first caller
          // creates the parser.
          ProtoParser<InvitationShown> parser = PARSER;
          if (parser == null) {
            synchronized (InvitationShown.class) {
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

  private static volatile ProtoParser<InvitationShown> PARSER;
}
