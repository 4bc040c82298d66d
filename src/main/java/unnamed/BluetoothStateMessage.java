/*
 * A protobuf-lite message carrying one adapter state int and its presence bit. The static block
 * registers the default instance. dynamicMethod answers the runtime's requests for that instance,
 * new instances, builders and the parser.
 */
package unnamed;

/**
 * An adapter state change streamed to Dart: state 1 on, 2 off. Bit 1 marks state.
 */
public final class BluetoothStateMessage extends ProtoLiteBase<BluetoothStateMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final BluetoothStateMessage DEFAULT_INSTANCE;
  public int bitField0;
  /**
   * Stays 0 in the default instance, which is outside the 1 and 2 listed in the class comment.
   */
  public int state;

  static {
    BluetoothStateMessage defaultInstance = new BluetoothStateMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(BluetoothStateMessage.class, defaultInstance);
  }

  private BluetoothStateMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Case numbers are the request code minus one. For example, a request of 6 lands on case 5 and
    // returns the shared default instance itself, not a copy.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new BluetoothStateMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Read into a local, so the volatile field is read only once on the fast path once the
          // parser exists.
          ProtoParser<BluetoothStateMessage> parser = PARSER;
          if (parser == null) {
            synchronized (BluetoothStateMessage.class) {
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

  private static volatile ProtoParser<BluetoothStateMessage> PARSER;
}
