/*
 * Maps the wire numbers 0, 1 and 2 to preference actions.
 */
package unnamed;

public enum PreferenceAction implements NumberedValue {
  PREFERENCE_UNKNOWN(0),
  NOTIFY(1),
  DROP(2);

  public final int number;

  PreferenceAction(int number) {
    this.number = number;
  }

  /**
   * Returns null, not PREFERENCE_UNKNOWN, for any number outside 0 to 2.
   */
  public static PreferenceAction forNumber(int number) {
    switch (number) {
      case 0:
        return PREFERENCE_UNKNOWN;

      case 1:
        return NOTIFY;

      case 2:
        return DROP;

      default:
        return null;
    }
  }

  @Override public final int getNumber() {
    return this.number;
  }

  @Override
  public final String toString() {
    return Integer.toString(this.number);
  }
}
