/*
 * A protobuf-lite request that carries a client id, a thread target and a list of preference keys,
 * with the same numbered dispatch and lazily made parser as FailedAccount.
 */
package unnamed;

/**
 * Asks for an account's preferences under the keys.
 */
public final class FetchPreferencesRequest extends ProtoLiteBase<FetchPreferencesRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final FetchPreferencesRequest DEFAULT_INSTANCE;
  public int bits;
  public String clientId;
  public ThreadTarget target;
  public ProtoList<PreferenceKeyProto> keys;

  static {
    FetchPreferencesRequest defaultInstance = new FetchPreferencesRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(FetchPreferencesRequest.class, defaultInstance);
  }

  /**
   * The string starts empty rather than null, and the target stays null until it is set. keys
   * starts as the one EmptyProtoList.EMPTY_LIST shared by every instance, so it is replaced with a
   * ProtoLiteBase.mutableCopy before elements are added, as createRegisterAccountRequest does for
   * its selection tokens.
   */
  private FetchPreferencesRequest() {
    clientId = "";
    // The cast through the raw ProtoList lets the one empty list stand in for any element type.
    keys = (ProtoList<PreferenceKeyProto>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method minus one picks the answer: 0 gives the byte 1, 2 the message info, 3 a new request,
    // 4 a builder, 5 the default and 6 the parser; 1 falls through to null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new FetchPreferencesRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<FetchPreferencesRequest> parser = PARSER;
          // The volatile read avoids locking once the parser exists; re-reading under the class
          // lock ensures only one parser is stored.
          if (parser == null) {
            synchronized (FetchPreferencesRequest.class) {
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

  private static volatile ProtoParser<FetchPreferencesRequest> PARSER;
}
