package unnamed;

/**
 * A message on the streaming channel, either way. type says what it is;
 * payload holds the message for it, and payloadCase the number of payload's kind.
 *
 * <p>From the native layer to Dart: 5 connected (case 6 ConnectPayload), 6 session ended (case 7
 * SessionEndedMessage), 10 game exited, 12 play test results (case 11 PlayTestMessage), 15 stream
 * quality (case 13 StreamQualityMessage), 16 log event (case 14 InputEventSink), 17 error (case 15
 * DeviceInfoMessage), 18 unfiltered quality (case 16 UnfilteredQualityMessage), 19 client game
 * message (case 17), 21 display message (case 19), 24 client guest message (case 21), 27 recorder
 * response (case 25), 28 playability stats (case 26), 29 first video frame; a streaming client
 * message goes as case 28 StreamingClientMessage with no type.
 *
 * <p>From Dart, handled by StreamSession: 1 connect (case 2 StreamConnectRequest), 2 connect as
 * controller (case 3 ControllerConnectRequest), 3 disconnect, 4 text input, 7 focus gained, 8 focus
 * lost, 9 pointer capture on, 11 pointer capture off, 13 client game message, 14 recorder request,
 * 20 streamer message, 22 dismiss client idle; the byte payloads of 4, 13, 14 and 20 come as case 28
 * StreamingClientMessage, which with no type is passed on as a streaming client message.
 */
public final class StreamingChannelType extends ProtoLiteBase<StreamingChannelType, MessageBuilder>
    implements ProtoMessageType {

  public static final StreamingChannelType DEFAULT_INSTANCE;
  public static final StreamingChannelType DEFAULT;
  public int bitField0;
  public int type;
  public Object payload;
  public int payloadCase;

  static {
    StreamingChannelType defaultInstance = new StreamingChannelType();
    DEFAULT_INSTANCE = defaultInstance;
    DEFAULT = defaultInstance;
    registerDefaultInstance(StreamingChannelType.class, defaultInstance);
  }

  private StreamingChannelType() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new StreamingChannelType();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<StreamingChannelType> parser = PARSER;
          if (parser == null) {
            synchronized (StreamingChannelType.class) {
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

  private static volatile ProtoParser<StreamingChannelType> PARSER;
}
