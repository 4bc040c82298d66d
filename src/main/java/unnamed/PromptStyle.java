package unnamed;

/**
 * How the app asks a survey's first card to be shown: modal, keeping the screen behind it from
 * taking touches, or not.
 */
public enum PromptStyle {
  FIRST_CARD_MODAL,
  FIRST_CARD_NON_MODAL
}
