/*
 * Holds the assistant app-integration data as a message type: two repeated lists, an options
 * message, three strings and a flag, with presentBits telling which of the strings and the flag
 * were set. The default instance is built and registered when the class loads; dynamicMethod maps
 * its argument minus one to a new instance, a builder, the default, message info or the one parser
 * shared across threads, and any other number to null.
 */
package unnamed;

/** The assistant app-integration data, as read from the assistant app; AssistantConfig is made from it. */
public final class AssistantConfigBuilder
        extends ProtoLiteBase<AssistantConfigBuilder, MessageBuilder>
        implements ProtoMessageType {
  public static final AssistantConfigBuilder defaultInstance;

  private static volatile ProtoParser<AssistantConfigBuilder> PARSER;

  /** Bit 1: optionA set; bit 2: optionB; bit 4: optionC; bit 8: enabled. */
  public int presentBits;
  public ProtoList<Integer> experimentIds;
  public ProtoList<String> stringIds;
  /**
   * The constructor leaves it unset, so it is null until assigned, unlike the lists and strings.
   */
  public AssistantConfigOptions options;
  public String optionA;
  public String optionB;
  public String optionC;
  /**
   * False until set; bit 8 of presentBits tells a set false from an unset one.
   */
  public boolean enabled;

  private AssistantConfigBuilder() {
    // Both lists start as the one shared empty list, cast through the raw ProtoList type to fit
    // each element type, so a new message never holds a null list.
    this.experimentIds = (ProtoList<Integer>) (ProtoList) EmptyProtoList.EMPTY_LIST;
    this.stringIds = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;
    this.optionA = "";
    this.optionB = "";
    this.optionC = "";
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2: {
        Object[] fieldInfos = new Object[9];

        fieldInfos[0] = "";
        fieldInfos[1] = "";
        fieldInfos[2] = "";
        fieldInfos[3] = "";
        fieldInfos[4] = "";
        fieldInfos[5] = "";
        fieldInfos[6] = "";
        fieldInfos[7] = "";
        fieldInfos[8] = "";

        return newMessageInfo(defaultInstance, "", fieldInfos);
      }

      case 3:
        return new AssistantConfigBuilder();

      case 4:
        return new MessageBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      case 6: {
        // Read once without the lock and again under it, so threads that race here all get the
        // same parser, and the volatile field keeps any of them from seeing it half built.
        ProtoParser<AssistantConfigBuilder> parser = PARSER;

        if (parser == null) {
          synchronized (AssistantConfigBuilder.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(defaultInstance);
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
    AssistantConfigBuilder message = new AssistantConfigBuilder();
    defaultInstance = message;
    registerDefaultInstance(AssistantConfigBuilder.class, message);
  }
}
