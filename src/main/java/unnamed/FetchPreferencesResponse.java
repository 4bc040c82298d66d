/*
 * A protobuf-lite response whose only field is a list of preference results, which starts empty.
 * Its dispatch matches FailedAccount, with the cases listed in a different order.
 */
package unnamed;

/**
 * The server's answer to a preferences fetch: results holds one result per key asked for.
 */
public final class FetchPreferencesResponse extends ProtoLiteBase<FetchPreferencesResponse, MessageBuilder> implements ProtoMessageType {
  /**
   * This initializer runs before PARSER's and before the static block, so the instance is built by
   * the time it is registered.
   */
  public static final FetchPreferencesResponse DEFAULT_INSTANCE = new FetchPreferencesResponse();
  private static volatile ProtoParser<FetchPreferencesResponse> PARSER = null;
  /**
   * Starts as the shared empty list, so it is copied before results are added.
   */
  public ProtoList<PreferenceResultProto> results;

  static { ProtoLiteBase.registerDefaultInstance(FetchPreferencesResponse.class, DEFAULT_INSTANCE); }

  private FetchPreferencesResponse() {
    this.results = (ProtoList<PreferenceResultProto>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new FetchPreferencesResponse();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    // Here the objects argument is null, where the other messages pass an empty array.
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<FetchPreferencesResponse> parser = PARSER;
      // Double-checked under the class lock; the single assignment sets both the field and the
      // local that is returned.
      if (parser == null) {
        synchronized (FetchPreferencesResponse.class) {
          parser = PARSER;
          if (parser == null) {
            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    case 0: return (byte) 1;
    default:
      return null;
    }
  }
}
