/*
 * A protobuf-lite message holding one int, baseTier, beside a bit field. Its static block makes
 * the single default instance. dynamicMethod hands the runtime that instance, fresh instances,
 * builders and a parser that is built once, on first request.
 */
package unnamed;

/**
 * The base tier of the device tier source.
 */
public final class BaseTierReport extends ProtoLiteBase<BaseTierReport, MessageBuilder>
    implements ProtoMessageType {

  public static final BaseTierReport DEFAULT;
  public int bitField0;
  public int baseTier;

  static {
    // DEFAULT is assigned before registerDefaultInstance runs, so it is already set when the
    // runtime receives the instance.
    BaseTierReport defaultInstance = new BaseTierReport();
    DEFAULT = defaultInstance;
    registerDefaultInstance(BaseTierReport.class, defaultInstance);
  }

  private BaseTierReport() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Shifts the request code down by one. Code 1 hits case 0 and returns 1 as a byte, and code 7
    // hits case 6 and returns the parser. Code 2 has no case 1, so it falls to default and returns
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new BaseTierReport();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          ProtoParser<BaseTierReport> parser = PARSER;
          if (parser == null) {
            synchronized (BaseTierReport.class) {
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

  private static volatile ProtoParser<BaseTierReport> PARSER;
}
