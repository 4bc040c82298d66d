/*
 * A protobuf-lite message logged per trigger request, with the trigger id, testing mode and a
 * cached flag. One shared default instance is registered when the class loads, and dynamicMethod
 * answers the base class's numbered requests from it, creating the parser lazily.
 */
package unnamed;

/**
 * Logged for each trigger request sent; cached is true when the survey came from a cache rather
 * than the service.
 */
public final class TriggerEventLog extends ProtoLiteBase<TriggerEventLog, MessageBuilder>
    implements ProtoMessageType {

  public static final TriggerEventLog DEFAULT_INSTANCE;
  public String triggerId = "";
  public boolean testingMode;
  public boolean cached;

  static {
    TriggerEventLog defaultInstance = new TriggerEventLog();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(TriggerEventLog.class, defaultInstance);
  }

  private TriggerEventLog() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Codes are shifted down by one, so code 1 hits case 0; code 2, like any unlisted code,
    // returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new TriggerEventLog();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<TriggerEventLog> parser = PARSER;
          if (parser == null) {
            // Re-reading PARSER under the class lock keeps two threads from each publishing a
            // parser.
            synchronized (TriggerEventLog.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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

  private static volatile ProtoParser<TriggerEventLog> PARSER;
}
