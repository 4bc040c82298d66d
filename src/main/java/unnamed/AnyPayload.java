/*
 * Pairs a type URL with a message's bytes, starting from an empty URL and ByteMessage.EMPTY. Its
 * static block sits after the methods but still runs at class load, so the default exists before
 * dynamicMethod can return it; that method maps its argument minus one to a new instance, a
 * builder, the default or the shared parser.
 */
package unnamed;

/** A message of any type: the URL naming its type, and its bytes. */
public final class AnyPayload
        extends ProtoLiteBase<AnyPayload, MessageBuilder>
        implements ProtoMessageType {
  public static final AnyPayload DEFAULT_INSTANCE;

  private static volatile ProtoParser<AnyPayload> PARSER;

  public String typeUrl;
  public ByteMessage value;

  private AnyPayload() {
    this.typeUrl = "";
    // Starts as the shared empty byte value, so a payload with no bytes never holds null.
    this.value = ByteMessage.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    // Numbers with no case fall out of the switch to the null at the end; a 2, for example,
    // becomes 1 and returns null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2: {
        Object[] fieldInfos = new Object[2];

        fieldInfos[0] = "";
        fieldInfos[1] = "";

        return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfos);
      }

      case 3:
        return new AnyPayload();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        // Copied into a local so the volatile field is read again only under the lock.
        ProtoParser<AnyPayload> parser = PARSER;

        if (parser == null) {
          synchronized (AnyPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      }
    }
    return null;
  }

  static {
    AnyPayload payload = new AnyPayload();
    DEFAULT_INSTANCE = payload;
    registerDefaultInstance(AnyPayload.class, payload);
  }
}
