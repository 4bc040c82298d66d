/*
 * Lite protobuf message with a set-bit field and a mode. A default instance is created and
 * registered as the class loads; dynamicMethod returns it, new messages, builders and the shared
 * parser on request.
 */
package unnamed;

/**
 * The voice plate state the app sends to the assistant: its mode, stored as the mapped mode less
 * one. Bit 1 of bitField0 marks the mode as set.
 */
public final class VoicePlateState extends ProtoLiteBase<VoicePlateState, MessageBuilder>
    implements ProtoMessageType {

  public static final VoicePlateState defaultInstance;
  public int bitField0;
  public int voicePlateMode;

  static {
    VoicePlateState instance = new VoicePlateState();
    defaultInstance = instance;
    registerDefaultInstance(VoicePlateState.class, instance);
  }

  private VoicePlateState() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Cases are one below the method number: 1 yields byte 1, 3 message info, 4 a new message, 5 a
    // builder over defaultInstance, 6 defaultInstance, 7 the parser; 2 and others yield null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(defaultInstance, "", new Object[0]);
      case 3:
        return new VoicePlateState();
      case 4:
        return new MessageBuilder<>(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        {
          ProtoParser<VoicePlateState> parser = PARSER;
          // Lazy and made once: the volatile PARSER is rechecked under the class lock so racing
          // threads cannot create two.
          if (parser == null) {
            synchronized (VoicePlateState.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(defaultInstance);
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

  private static volatile ProtoParser<VoicePlateState> PARSER;
}
