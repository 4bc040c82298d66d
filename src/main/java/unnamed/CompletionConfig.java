/*
 * Holds a repeated styles field and a converter that turns raw numbers into CompletionStyleOption
 * values. One shared default instance is created and registered when the class loads, and it backs
 * the builder, the parser and the default answer of dynamicMethod.
 */
package unnamed;

/**
 * The ways a survey may thank the user once answered, as CompletionStyleOption numbers.
 */
public final class CompletionConfig extends ProtoLiteBase<CompletionConfig, MessageBuilder>
    implements ProtoMessageType {

  /**
   * Unknown numbers map to UNRECOGNIZED instead of null: 2 gives COMPLETION_STYLE_TOAST, while 7
   * makes forNumber return null and so yields UNRECOGNIZED.
   */
  public static final Transformer<Integer, CompletionStyleOption> STYLE_CONVERTER =
      number -> {
        CompletionStyleOption option = CompletionStyleOption.forNumber(number);
        return option == null ? CompletionStyleOption.UNRECOGNIZED : option;
      };
  public static final CompletionConfig DEFAULT_INSTANCE;
  public RepeatedField styles = RepeatedField.EMPTY_LIST;

  static {
    CompletionConfig defaultInstance = new CompletionConfig();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CompletionConfig.class, defaultInstance);
  }

  private CompletionConfig() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new CompletionConfig();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked creation: the volatile read lets later calls skip the lock, and the
          // second read under the class lock stops two threads from both creating a parser.
          ProtoParser<CompletionConfig> parser = PARSER;
          if (parser == null) {
            synchronized (CompletionConfig.class) {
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

  private static volatile ProtoParser<CompletionConfig> PARSER;
}
