/*
 * A protobuf-lite message with a bit field, an event id and media options. The static block makes
 * and registers its default instance once, and dynamicMethod serves the base class's numbered
 * requests from that instance.
 */
package unnamed;

/**
 * Reports an event with the state change it caused.
 */
public final class ReportEventRequest extends ProtoLiteBase<ReportEventRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final ReportEventRequest DEFAULT_INSTANCE;
  public int bits;
  public String eventId;
  public MediaOptions options;

  static {
    ReportEventRequest defaultInstance = new ReportEventRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ReportEventRequest.class, defaultInstance);
  }

  private ReportEventRequest() {
    // Starting the id as the empty string means no new or default instance holds a null id;
    // options stays null and bits 0.
    eventId = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ReportEventRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ReportEventRequest> parser = PARSER;
          if (parser == null) {
            // Locking and reading again makes racing callers share a single parser, which the
            // volatile field then hands out without a lock.
            synchronized (ReportEventRequest.class) {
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

  private static volatile ProtoParser<ReportEventRequest> PARSER;
}
