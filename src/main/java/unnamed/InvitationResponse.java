/*
 * A protobuf-lite message with one boolean, registered at class load through its default instance.
 * dynamicMethod maps the base class's request numbers to a new instance, a builder, the default
 * instance, message info or a lazily made parser.
 */
package unnamed;

/**
 * Whether the user accepted the survey invitation.
 */
public final class InvitationResponse extends ProtoLiteBase<InvitationResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final InvitationResponse DEFAULT_INSTANCE;
  public boolean accepted;

  static {
    InvitationResponse defaultInstance = new InvitationResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(InvitationResponse.class, defaultInstance);
  }

  private InvitationResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Case 0, which is request 1, answers with the byte 1. Any request without a case, such as 2,
    // gets null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new InvitationResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked locking on the volatile PARSER keeps the parser a single shared
          // instance.
          ProtoParser<InvitationResponse> parser = PARSER;
          if (parser == null) {
            synchronized (InvitationResponse.class) {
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

  private static volatile ProtoParser<InvitationResponse> PARSER;
}
