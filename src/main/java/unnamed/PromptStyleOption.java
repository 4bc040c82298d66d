package unnamed;

/**
 * A way a survey's first card may be shown, as the survey service numbers it. A modal card keeps
 * the screen behind it from taking touches.
 */
public enum PromptStyleOption {
  PROMPT_STYLE_UNSPECIFIED(0),
  PROMPT_STYLE_FIRST_CARD_NON_MODAL(1),
  PROMPT_STYLE_FIRST_CARD_MODAL(2),
  UNRECOGNIZED(-1);

  public final int number;

  PromptStyleOption(int number) {
    this.number = number;
  }

  /** The constant with this number, or null when there is none. */
  public static PromptStyleOption forNumber(Integer number) {
    switch (number) {
      case 0:
        return PROMPT_STYLE_UNSPECIFIED;
      case 1:
        return PROMPT_STYLE_FIRST_CARD_NON_MODAL;
      case 2:
        return PROMPT_STYLE_FIRST_CARD_MODAL;
      default:
        return null;
    }
  }
}
