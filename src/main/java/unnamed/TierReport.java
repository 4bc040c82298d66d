/*
 * Message holding the device's TierState and a BaseTierReport, with presence bits in bitField0.
 * dynamicMethod hands out the shared DEFAULT, fresh instances, builders over DEFAULT and one
 * lazily created parser.
 */
package unnamed;

/**
 * The device tier and base tier, logged as event 54.
 */
public final class TierReport extends ProtoLiteBase<TierReport, MessageBuilder>
    implements ProtoMessageType {

  public static final TierReport DEFAULT;
  public int bitField0;
  public TierState tierState;
  public BaseTierReport baseTierReport;

  static {
    TierReport defaultInstance = new TierReport();
    DEFAULT = defaultInstance;
    registerDefaultInstance(TierReport.class, defaultInstance);
  }

  /**
   * Sets nothing, so both message fields start null and bitField0 starts at 0.
   */
  private TierReport() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 1 gets the byte 1 back; method 2 has no case and, like any unknown value, yields
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new TierReport();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          ProtoParser<TierReport> parser = PARSER;
          if (parser == null) {
            synchronized (TierReport.class) {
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

  private static volatile ProtoParser<TierReport> PARSER;
}
