/*
 * Message type holding int values, a StatsCounters block, a long timestamp and a ControllerConfig
 * detail; dynamicMethod returns its instances, builder, field table, default and parser by
 * operation number.
 */
package unnamed;

public final class MetricsSnapshot extends ProtoLiteBase<MetricsSnapshot, MessageBuilder> implements ProtoMessageType {
  public static final MetricsSnapshot DEFAULT_INSTANCE = new MetricsSnapshot();
  private static volatile ProtoParser<MetricsSnapshot> PARSER = null;
  public int valueA;
  public int valueB;
  public int valueC;
  public int valueD;
  public StatsCounters counters;
  public long timestampNs;
  public int valueF;
  public int valueG;
  public int valueH;
  public ControllerConfig details;

  static { ProtoLiteBase.registerDefaultInstance(MetricsSnapshot.class, DEFAULT_INSTANCE); }

  private MetricsSnapshot() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // With n one-based, n of 3 reaches case 2 and the field table, whose entries include two
    // IntVerifier checks.
    switch (n - 1) {
    case 3: return new MetricsSnapshot();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", IntVerifier.VERIFIER_18, "", "", "", "", IntVerifier.VERIFIER_17, "", "", "", ""});
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<MetricsSnapshot> parser = PARSER;
      if (parser == null) {
        // The class lock with a second read of the volatile PARSER lets only one thread create the
        // parser.
        synchronized (MetricsSnapshot.class) {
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
