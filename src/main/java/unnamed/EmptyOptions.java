/*
 * Immutable ApiOptions value: the no-argument constructor fixes every field at false or null, so
 * all instances carry the same state, and INSTANCE is a shared one. Equality and hashing are built
 * from those fields through CommonUtils.equalsNullSafe and Arrays.hashCode.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyOptions implements ApiOptions {
  /**
   * Shared instance; the constructor sets the same values every time, so separately built
   * instances hold identical state.
   */
  public static final EmptyOptions INSTANCE = new EmptyOptions();

  private final boolean firstFlag;
  private final boolean secondFlag;
  private final String firstText;
  private final boolean thirdFlag;
  private final boolean fourthFlag;
  private final String secondText;
  private final String thirdText;
  private final Long firstNumber;
  private final Long secondNumber;

  public EmptyOptions() {
    firstFlag = false;
    secondFlag = false;
    firstText = null;
    thirdFlag = false;
    fourthFlag = false;
    secondText = null;
    thirdText = null;
    firstNumber = null;
    secondNumber = null;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // The instanceof test also rejects null, so equals(null) returns false before any field is
    // read.
    if (!(obj instanceof EmptyOptions)) {
      return false;
    }
    EmptyOptions emptyOptions = (EmptyOptions) obj;
    return CommonUtils.equalsNullSafe(firstFlag,
            Boolean.valueOf(emptyOptions.firstFlag)) && CommonUtils.equalsNullSafe(secondFlag,
            Boolean.valueOf(emptyOptions.secondFlag)) && CommonUtils
            .equalsNullSafe(firstText, null) && CommonUtils.equalsNullSafe(thirdFlag,
            Boolean.valueOf(emptyOptions.thirdFlag)) && CommonUtils.equalsNullSafe(fourthFlag,
            Boolean.valueOf(emptyOptions.fourthFlag)) && CommonUtils
            .equalsNullSafe(secondText, null) && CommonUtils.equalsNullSafe(thirdText,
            null) && CommonUtils.equalsNullSafe(firstNumber, null) && CommonUtils
            .equalsNullSafe(secondNumber, null);
  }

  @Override
  public final int hashCode() {
    // The boolean fields are boxed so they can sit in the Object array that Arrays.hashCode hashes
    // element by element.
    return Arrays.hashCode(new Object[]{Boolean.valueOf(firstFlag), Boolean.valueOf(secondFlag),
        null, Boolean.valueOf(thirdFlag), Boolean.valueOf(fourthFlag), null, null,
        null, null});
  }
}
