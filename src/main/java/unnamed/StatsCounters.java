/*
 * Message type of seven int counters with no nested types in its field table; dynamicMethod serves
 * its instances, builder, table, default and parser by operation number.
 */
package unnamed;

public final class StatsCounters extends ProtoLiteBase<StatsCounters, MessageBuilder> implements ProtoMessageType {
  public static final StatsCounters DEFAULT_INSTANCE = new StatsCounters();
  private static volatile ProtoParser<StatsCounters> PARSER = null;
  public int counterA;
  public int counterB;
  public int counterC;
  public int counterD;
  public int counterE;
  public int counterF;
  public int counterG;

  static { ProtoLiteBase.registerDefaultInstance(StatsCounters.class, DEFAULT_INSTANCE); }

  private StatsCounters() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // n is one-based: n of 6 reaches case 5 and returns DEFAULT_INSTANCE itself rather than a new
    // object.
    switch (n - 1) {
    case 3: return new StatsCounters();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<StatsCounters> parser = PARSER;
      if (parser == null) {
        // The second read under the class lock keeps racing threads from each creating a parser.
        synchronized (StatsCounters.class) {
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
