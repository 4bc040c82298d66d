/*
 * Holds one Primes metric as a lite protobuf message. Instances come either from of(), which fills
 * all four fields directly, or from the builder and parser that dynamicMethod hands the runtime.
 */
package unnamed;

/**
 * One recorded Primes metric as the Clearcut transmitter sends it: its name, kind, the text the
 * events screen shows and the extension Dart attached.
 */
public final class PrimesMetric extends ProtoLiteBase<PrimesMetric, MessageBuilder> implements ProtoMessageType {
  public static final PrimesMetric DEFAULT_INSTANCE = new PrimesMetric();
  private static volatile ProtoParser<PrimesMetric> PARSER = null;
  public String name = "";
  public EventType type;
  public String message = "";
  public MetricExtension extension;

  static { ProtoLiteBase.registerDefaultInstance(PrimesMetric.class, DEFAULT_INSTANCE); }

  private PrimesMetric() {}

  /**
   * No argument is checked, so a null name or message is stored as null.
   */
  static PrimesMetric of(String name, EventType type, String message, MetricExtension extension) {
    PrimesMetric metric = new PrimesMetric();
    metric.name = name;
    metric.type = type;
    metric.message = message;
    metric.extension = extension;
    return metric;
  }

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // After the shift by one, request 7 reaches case 6; request 2 and numbers above 7 return null.
    switch (n - 1) {
    case 3: return new PrimesMetric();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<PrimesMetric> parser = PARSER;
      // PARSER is checked again under the class lock, so only one parser is ever created.
      if (parser == null) {
        synchronized (PrimesMetric.class) {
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
