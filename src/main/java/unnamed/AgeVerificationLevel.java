package unnamed;

/**
 * The age verification an app asks the identity service for.
 */
public enum AgeVerificationLevel {
  AGE_VERIFICATION_LEVEL_UNSPECIFIED(0),
  CONFIRMED_ADULT(1);

  public final int number;

  AgeVerificationLevel(int number) {
    this.number = number;
  }

  /** The constant with this number, or null when there is none. */
  public static AgeVerificationLevel forNumber(int number) {
    switch (number) {
      case 0:
        return AGE_VERIFICATION_LEVEL_UNSPECIFIED;
      case 1:
        return CONFIRMED_ADULT;
      default:
        return null;
    }
  }
}
