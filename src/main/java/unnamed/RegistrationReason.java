package unnamed;

/**
 * Why the notification client registers with the server.
 */
public enum RegistrationReason {
  REGISTRATION_REASON_UNSPECIFIED(0),
  COLLABORATOR_API_CALL(1);

  public final int number;

  RegistrationReason(int number) {
    this.number = number;
  }

  /** The constant with this number, or null when there is none. */
  public static RegistrationReason forNumber(Integer number) {
    switch (number) {
      case 0:
        return REGISTRATION_REASON_UNSPECIFIED;
      case 1:
        return COLLABORATOR_API_CALL;
      default:
        return null;
    }
  }

  /** Accepts exactly the numbers forNumber knows. */
  public static IntChecker internalGetVerifier() {
    return new IntChecker() {
      @Override
      public boolean accepts(int number) {
        return forNumber(number) != null;
      }
    };
  }
}
