/*
 * Holds the allowed first-card styles as a lite protobuf message whose repeated styles field
 * stores numbers; STYLE_CONVERTER turns a stored number into a PromptStyleOption.
 */
package unnamed;

/**
 * The ways a survey's first card may be shown, as PromptStyleOption numbers.
 */
public final class PromptConfig extends ProtoLiteBase<PromptConfig, MessageBuilder>
    implements ProtoMessageType {

  /**
   * Never yields null: 1 gives PROMPT_STYLE_FIRST_CARD_NON_MODAL, while an unknown number such as
   * 7 gets null from forNumber and becomes UNRECOGNIZED. A null Integer throws when forNumber's
   * switch unboxes it.
   */
  public static final Transformer<Integer, PromptStyleOption> STYLE_CONVERTER =
      number -> {
        PromptStyleOption option = PromptStyleOption.forNumber(number);
        return option == null ? PromptStyleOption.UNRECOGNIZED : option;
      };
  public static final PromptConfig DEFAULT_INSTANCE;
  /**
   * Starts as the shared empty list, not a list of its own.
   */
  public RepeatedField styles = RepeatedField.EMPTY_LIST;

  static {
    PromptConfig defaultInstance = new PromptConfig();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(PromptConfig.class, defaultInstance);
  }

  private PromptConfig() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Shifted by one as in the other messages; request 2 and numbers above 7 return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new PromptConfig();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<PromptConfig> parser = PARSER;
          if (parser == null) {
            synchronized (PromptConfig.class) {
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

  private static volatile ProtoParser<PromptConfig> PARSER;
}
