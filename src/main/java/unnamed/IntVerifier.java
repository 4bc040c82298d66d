/*
 * Wraps twenty-one integer predicates behind one IntChecker type, and the number passed to the
 * private constructor picks which check accepts applies. Each shared VERIFIER_n constant holds n,
 * so a caller chooses a rule by choosing a constant. ThreadMember passes VERIFIER_2 and
 * ThreadsRequest passes VERIFIER_0 into their message-info tables. Most cases call a static helper
 * and count its int result as accepted when it is not 0.
 */
package unnamed;

public final class IntVerifier implements IntChecker {

  /**
   * Selector fixed at construction. Only the constants below create instances, so it ranges from 0
   * to 20.
   */
  private final int value;

  /**
   * Dispatches on the selector, not on n. For example, VERIFIER_3 accepts n exactly when
   * Codes.isCodeD(n) returns anything but 0.
   */
  @Override public final boolean accepts(int n) {
    switch (value) {
        case 0:
            return Modes.isModeA(n) != 0;

        case 1:
            return Levels.isLevel(n) != 0;

        case 2:
            return Modes.isModeB(n) != 0;

        case 3:
            return Codes.isCodeD(n) != 0;

        case 4:
            return Codes.isCodeC(n) != 0;

        case 5:
            return Types.isType(n) != 0;

        case 6:
            return Kinds.isKindX(n) != 0;

        case 7:
            return Kinds.isKindW(n) != 0;

        case 8:
            return Kinds.isKindV(n) != 0;

        case 9:
            return Kinds.isAvailable(n) != 0;

        // Checked inline: 0, 1 and 2 pass, and every other n fails, negative values included.
        case 10:
            switch (n) {
                case 0:
                case 1:
                case 2:
                    return true;
            }
            return false;

        case 11:
            return Kinds.isEnabled(n) != 0;

        case 12:
            return Levels.isLogLevel(n) != 0;

        case 13:
            return Guards.isGuarded(n) != 0;

        case 14:
            // The only case that tests for a non-null reference instead of a non-zero int.
            return Handles.hasHandle(n) != null;

        case 15:
            return ServiceIntents.isIntentA(n) != 0;

        case 16:
            return PermissionModeResolver.isModeT(n) != 0;

        // An inline set with a gap: 5 is rejected even though 4 and 6 pass.
        case 17:
            switch (n) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                    return true;
            }
            return false;

        case 18:
            return PermissionModeResolver.isModeS(n) != 0;

        case 19:
            return ServiceIntents.isIntentB(n) != 0;
    }

    // Reached by selector 20, the only constant without a case of its own.
    return PermissionModeResolver.isModeR(n) != 0;
  }

  private IntVerifier(int value) {
    this.value = value;
  }

  /**
   * VERIFIER_0 and VERIFIER_2 are package-private, unlike the others, so only code in this package
   * can reach them.
   */
  static final IntChecker VERIFIER_0 = new IntVerifier(0);
  public static final IntChecker VERIFIER_1 = new IntVerifier(1);
  static final IntChecker VERIFIER_2 = new IntVerifier(2);
  public static final IntChecker VERIFIER_3 = new IntVerifier(3);
  public static final IntChecker VERIFIER_4 = new IntVerifier(4);
  public static final IntChecker VERIFIER_5 = new IntVerifier(5);
  public static final IntChecker VERIFIER_6 = new IntVerifier(6);
  public static final IntChecker VERIFIER_7 = new IntVerifier(7);
  public static final IntChecker VERIFIER_8 = new IntVerifier(8);
  public static final IntChecker VERIFIER_9 = new IntVerifier(9);
  public static final IntChecker VERIFIER_10 = new IntVerifier(10);
  public static final IntChecker VERIFIER_11 = new IntVerifier(11);
  public static final IntChecker VERIFIER_12 = new IntVerifier(12);
  public static final IntChecker VERIFIER_13 = new IntVerifier(13);
  public static final IntChecker VERIFIER_14 = new IntVerifier(14);
  public static final IntChecker VERIFIER_15 = new IntVerifier(15);
  public static final IntChecker VERIFIER_16 = new IntVerifier(16);
  public static final IntChecker VERIFIER_17 = new IntVerifier(17);
  public static final IntChecker VERIFIER_18 = new IntVerifier(18);
  public static final IntChecker VERIFIER_19 = new IntVerifier(19);
  public static final IntChecker VERIFIER_20 = new IntVerifier(20);
}
