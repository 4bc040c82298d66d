/*
 * A field-less lite protobuf message. Its default instance is built and registered when the class
 * loads. dynamicMethod answers the base class's numbered requests with that instance, fresh
 * instances, builders, message info, or one parser that is made only when first requested.
 */
package unnamed;

/**
 * Playability statistics, passed on to Dart unread.
 */
public final class PlayabilityStatsReport extends ProtoLiteBase<PlayabilityStatsReport, MessageBuilder>
    implements ProtoMessageType {

  public static final PlayabilityStatsReport DEFAULT;

  static {
    PlayabilityStatsReport defaultInstance = new PlayabilityStatsReport();
    DEFAULT = defaultInstance;
    registerDefaultInstance(PlayabilityStatsReport.class, defaultInstance);
  }

  private PlayabilityStatsReport() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The request number is shifted down by one before the switch, so request 6 reaches case 5 and
    // returns the default instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new PlayabilityStatsReport();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // The recheck inside the class lock means two threads asking at once still share a
          // single parser.
          ProtoParser<PlayabilityStatsReport> parser = PARSER;
          if (parser == null) {
            synchronized (PlayabilityStatsReport.class) {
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

  private static volatile ProtoParser<PlayabilityStatsReport> PARSER;
}
