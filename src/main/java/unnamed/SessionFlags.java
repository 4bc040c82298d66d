/*
 * Message type with flags and state ints, its field table naming one enum verifier; dynamicMethod
 * serves its instances, builder, table, default and lazily built parser.
 */
package unnamed;

public final class SessionFlags extends ProtoLiteBase<SessionFlags, MessageBuilder> implements ProtoMessageType {
  public static final SessionFlags DEFAULT_INSTANCE = new SessionFlags();
  private static volatile ProtoParser<SessionFlags> PARSER = null;
  public int flags;
  public int state;

  static { ProtoLiteBase.registerDefaultInstance(SessionFlags.class, DEFAULT_INSTANCE); }

  private SessionFlags() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // n is one-based: n of 5 reaches case 4 and a builder over DEFAULT_INSTANCE, and unlisted
    // values return null.
    switch (n - 1) {
    case 3: return new SessionFlags();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "",
        new Object[]{"", "",
            EnumVerifiers.SESSION_FLAGS});
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<SessionFlags> parser = PARSER;
      if (parser == null) {
        synchronized (SessionFlags.class) {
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
