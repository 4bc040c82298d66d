/*
 * A lite protobuf message holding a preference key message and an int state. The static
 * initializer registers the default instance. dynamicMethod answers requests from it, building new
 * messages, builders, message info, or one shared parser.
 */
package unnamed;

/**
 * A preference as stored. Bit 1 of bits marks key set, bit 2 the state, which is stored one
 * below its source value.
 */
public final class PreferenceEntryProto extends ProtoLiteBase<PreferenceEntryProto, MessageBuilder> implements ProtoMessageType {
  public static final PreferenceEntryProto DEFAULT_INSTANCE = new PreferenceEntryProto();
  private static volatile ProtoParser<PreferenceEntryProto> PARSER = null;
  public int bits;
  public PreferenceKeyProto key;
  public int state;

  static { ProtoLiteBase.registerDefaultInstance(PreferenceEntryProto.class, DEFAULT_INSTANCE); }

  private PreferenceEntryProto() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new PreferenceEntryProto();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    // Passes null for the object array, where most of the other messages pass an empty array.
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      // The recheck inside the class lock keeps two first callers from each building a parser, and
      // PARSER being volatile makes the built parser visible to other threads.
      ProtoParser<PreferenceEntryProto> parser = PARSER;
      if (parser == null) {
        synchronized (PreferenceEntryProto.class) {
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
