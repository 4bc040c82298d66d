package unnamed;

/**
 * A preference as stored. Bit 1 of a marks the key b set, bit 2 the state c, which is stored one
 * below its source value.
 */
public final class PreferenceEntryProto extends ProtoLiteBase<PreferenceEntryProto, MessageBuilder> implements ProtoMessageType {
  public static final PreferenceEntryProto d = new PreferenceEntryProto();
  private static volatile ProtoParser<PreferenceEntryProto> PARSER = null;
  public int a;
  public PreferenceKeyProto b;
  public int c;

  static { ProtoLiteBase.registerDefaultInstance(PreferenceEntryProto.class, d); }

  private PreferenceEntryProto() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new PreferenceEntryProto();
    case 4: return new MessageBuilder(d);
    case 2: return newMessageInfo(d, "", null);
    case 5: return d;
    case 6:
      ProtoParser<PreferenceEntryProto> parser = PARSER;
      if (parser == null) {
        synchronized (PreferenceEntryProto.class) {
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
