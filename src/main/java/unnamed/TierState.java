/*
 * Message with a single int tier and its presence bits in bitField0, created and parsed through
 * dynamicMethod like the other messages here.
 */
package unnamed;

/**
 * A device tier, sent one below its number.
 */
public final class TierState extends ProtoLiteBase<TierState, MessageBuilder>
    implements ProtoMessageType {

  public static final TierState DEFAULT;
  public int bitField0;
  /**
   * Zero on a fresh message and on DEFAULT until a builder sets it.
   */
  public int tier;

  static {
    TierState defaultInstance = new TierState();
    DEFAULT = defaultInstance;
    registerDefaultInstance(TierState.class, defaultInstance);
  }

  private TierState() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new TierState();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // Only the first caller that finds PARSER null under the class lock creates it; later
          // calls return the cached parser without locking.
          ProtoParser<TierState> parser = PARSER;
          if (parser == null) {
            synchronized (TierState.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT);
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

  private static volatile ProtoParser<TierState> PARSER;
}
