package unnamed;

/**
 * The server's answer to a preferences fetch: a holds one result per key asked for.
 */
public final class FetchPreferencesResponse extends ProtoLiteBase<FetchPreferencesResponse, MessageBuilder> implements ProtoMessageType {
  public static final FetchPreferencesResponse d = new FetchPreferencesResponse();
  private static volatile ProtoParser<FetchPreferencesResponse> PARSER = null;
  public ProtoList<PreferenceResultProto> a;

  static { ProtoLiteBase.registerDefaultInstance(FetchPreferencesResponse.class, d); }

  private FetchPreferencesResponse() {
    this.a = (ProtoList<PreferenceResultProto>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new FetchPreferencesResponse();
    case 4: return new MessageBuilder(d);
    case 2: return newMessageInfo(d, "", null);
    case 5: return d;
    case 6:
      ProtoParser<FetchPreferencesResponse> parser = PARSER;
      if (parser == null) {
        synchronized (FetchPreferencesResponse.class) {
          parser = PARSER;
          if (parser == null) {
            PARSER = parser = new DefaultInstanceParser(d);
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
