package unnamed;

/**
 * The product an age verification is made for.
 */
public enum VerificationMode {
  PRODUCT_UNSPECIFIED(0),
  PRODUCT_STADIA(1);

  public final int number;

  VerificationMode(int number) {
    this.number = number;
  }

  /** The constant with this number, or null when there is none. */
  public static VerificationMode forNumber(int number) {
    switch (number) {
      case 0:
        return PRODUCT_UNSPECIFIED;
      case 1:
        return PRODUCT_STADIA;
      default:
        return null;
    }
  }
}
