package unnamed;

/**
 * A way a survey may thank the user once answered, as the survey service numbers it.
 */
public enum CompletionStyleOption {
  COMPLETION_STYLE_UNSPECIFIED(0),
  COMPLETION_STYLE_CARD(1),
  COMPLETION_STYLE_TOAST(2),
  UNRECOGNIZED(-1);

  public final int number;

  CompletionStyleOption(int number) {
    this.number = number;
  }

  /** The constant with this number, or null when there is none. */
  public static CompletionStyleOption forNumber(Integer number) {
    switch (number) {
      case 0:
        return COMPLETION_STYLE_UNSPECIFIED;
      case 1:
        return COMPLETION_STYLE_CARD;
      case 2:
        return COMPLETION_STYLE_TOAST;
      default:
        return null;
    }
  }
}
