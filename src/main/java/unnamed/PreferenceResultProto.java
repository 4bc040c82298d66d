/*
 * Holds one fetched preference as a lite protobuf message with public key, state and source
 * fields; one shared default instance is registered when the class loads, and dynamicMethod
 * answers the runtime's numbered requests for a new instance, a builder, message info, the default
 * or the parser.
 */
package unnamed;

/**
 * One fetched preference as the server sends it: the key, the state number and the source
 * number.
 */
public final class PreferenceResultProto extends ProtoLiteBase<PreferenceResultProto, MessageBuilder> implements ProtoMessageType {
  public static final PreferenceResultProto DEFAULT_INSTANCE = new PreferenceResultProto();
  private static volatile ProtoParser<PreferenceResultProto> PARSER = null;
  public PreferenceKeyProto key;
  public int state;
  public int source;

  static { ProtoLiteBase.registerDefaultInstance(PreferenceResultProto.class, DEFAULT_INSTANCE); }

  private PreferenceResultProto() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // The number is shifted down by one, so request 7 reaches case 6 and request 1 gives 1;
    // request 2 and any number above 7 fall through to null.
    switch (n - 1) {
    case 3: return new PreferenceResultProto();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<PreferenceResultProto> parser = PARSER;
      if (parser == null) {
        synchronized (PreferenceResultProto.class) {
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
