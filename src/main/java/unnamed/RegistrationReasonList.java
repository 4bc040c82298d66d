/*
 * Message type holding a repeated RegistrationReason field stored as a RepeatedField. CONVERTER
 * maps stored integers to RegistrationReason values, with unknown numbers becoming
 * REGISTRATION_REASON_UNSPECIFIED. The static block registers the default instance, and
 * dynamicMethod answers the base class's numbered requests, creating a parser lazily on first use.
 */
package unnamed;

public final class RegistrationReasonList
    extends ProtoLiteBase<RegistrationReasonList, MessageBuilder>
    implements ProtoMessageType {

  public static final Transformer<Integer, RegistrationReason> CONVERTER =
      new EnumConverter(0);
  public static final RegistrationReasonList DEFAULT_INSTANCE;
  /**
   * Every instance starts with the shared empty list.
   */
  public RepeatedField values = RepeatedField.EMPTY_LIST;

  static {
    RegistrationReasonList defaultInstance = new RegistrationReasonList();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RegistrationReasonList.class, defaultInstance);
  }

  private RegistrationReasonList() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The RegistrationReason verifier is passed with the field entry to the message info.
        Object[] objects = new Object[]{
            "", RegistrationReason.internalGetVerifier()
        };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RegistrationReasonList();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser parser = PARSER;
          // The volatile PARSER is re-read under the class lock, so at most one parser gets
          // created and shared.
          if (parser == null) {
            synchronized (RegistrationReasonList.class) {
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

  private static volatile ProtoParser<RegistrationReasonList> PARSER;
}
