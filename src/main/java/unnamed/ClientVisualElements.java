/*
 * A field-less lite protobuf message type; ClearcutLogger writes the bytes of one as field 6 of a
 * log event. Its default instance is made in the field initializer and registered in the static
 * block.
 */
package unnamed;

/**
 * The visual elements a Clearcut log entry may carry. The app only passes the parsed message on,
 * so no field is declared.
 */
public final class ClientVisualElements extends ProtoLiteBase<ClientVisualElements, MessageBuilder> implements ProtoMessageType {
  public static final ClientVisualElements instance = new ClientVisualElements();
  /**
   * Static initializers run in text order, so instance exists before the static block registers
   * it.
   */
  private static volatile ProtoParser<ClientVisualElements> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(ClientVisualElements.class, instance); }

  private ClientVisualElements() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // Cases are the method number less one; their order in the switch does not matter.
    switch (n - 1) {
    case 3: return new ClientVisualElements();
    case 4: return new MessageBuilder(instance);
    // Unlike the sibling messages, null is passed here instead of an empty object array.
    case 2: return newMessageInfo(instance, "", null);
    case 5: return instance;
    case 6:
      ProtoParser<ClientVisualElements> parser = PARSER;
      if (parser == null) {
        synchronized (ClientVisualElements.class) {
          parser = PARSER;
          if (parser == null) {
            // The chained assignment stores the new parser in the volatile field and keeps it in
            // the local to return.
            PARSER = parser = new DefaultInstanceParser(instance);
          }
        }
      }
      return parser;
    // Method number 1 answers the byte 1.
    case 0: return (byte) 1;
    default:
      return null;
    }
  }
}
