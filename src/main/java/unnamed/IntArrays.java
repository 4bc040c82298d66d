package unnamed;

import java.util.List;

/**
 * Converts decimal number lists to int arrays.
 */
final class IntArrays {
  private IntArrays() {}

  /** Throws NumberFormatException for an element that is not a decimal int. */
  static int[] fromList(List<String> values) {
    int[] result = new int[values.size()];
    for (int i = 0; i < result.length; i++) {
      result[i] = Integer.parseInt(values.get(i));
    }
    return result;
  }
}
