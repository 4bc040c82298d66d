/*
 * A protobuf-lite message holding the timing configuration of a triggered survey, null until set.
 * DEFAULT is created and registered once when the class loads, and dynamicMethod returns it, a
 * fresh instance, a builder or a lazily made parser by request code.
 */
package unnamed;

/**
 * When a triggered survey is shown.
 */
public final class TriggerTiming extends ProtoLiteBase<TriggerTiming, MessageBuilder>
    implements ProtoMessageType {

  public static final TriggerTiming DEFAULT;
  public TimingConfig timingConfig;

  static {
    TriggerTiming defaultInstance = new TriggerTiming();
    DEFAULT = defaultInstance;
    registerDefaultInstance(TriggerTiming.class, defaultInstance);
  }

  private TriggerTiming() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new TriggerTiming();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          ProtoParser<TriggerTiming> parser = PARSER;
          if (parser == null) {
            synchronized (TriggerTiming.class) {
              // Checked again inside the lock because another thread may have set PARSER between
              // the first read and taking the lock.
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

  private static volatile ProtoParser<TriggerTiming> PARSER;
}
