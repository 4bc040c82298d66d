package unnamed;

/** How the app asks a survey to thank the user once answered: a card or a toast. */
public enum CompletionStyle {
  CARD,
  TOAST
}
