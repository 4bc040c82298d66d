package unnamed;

/**
 * One fetched preference as the server sends it: a the key, b the state number and c the source
 * number.
 */
public final class PreferenceResultProto extends ProtoLiteBase<PreferenceResultProto, MessageBuilder> implements ProtoMessageType {
  public static final PreferenceResultProto d = new PreferenceResultProto();
  private static volatile ProtoParser<PreferenceResultProto> PARSER = null;
  public PreferenceKeyProto a;
  public int b;
  public int c;

  static { ProtoLiteBase.registerDefaultInstance(PreferenceResultProto.class, d); }

  private PreferenceResultProto() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new PreferenceResultProto();
    case 4: return new MessageBuilder(d);
    case 2: return newMessageInfo(d, "", null);
    case 5: return d;
    case 6:
      ProtoParser<PreferenceResultProto> parser = PARSER;
      if (parser == null) {
        synchronized (PreferenceResultProto.class) {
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
