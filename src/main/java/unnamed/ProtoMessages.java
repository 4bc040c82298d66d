package unnamed;

import java.util.List;

/** Helpers for filling a message's repeated fields. */
public final class ProtoMessages {
  private ProtoMessages() {}

  /**
   * Appends every value to list, which must be modifiable. A null value throws
   * NullPointerException; the values before it stay added.
   */
  public static <T> void addAll(Iterable<? extends T> values, List<? super T> list) {
    int index = list.size();
    for (T value : values) {
      if (value == null) {
        throw new NullPointerException("Element at index " + index + " is null.");
      }
      list.add(value);
      index++;
    }
  }
}
