/*
 * Immutable list of at least six non-null elements. of() copies its six fixed arguments and the
 * varargs into one array, which get and size then read directly.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/** An unmodifiable list that holds no null. */
final class FixedList<E> extends AbstractList<E> {
  private final Object[] elements;

  private FixedList(Object[] elements) {
    for (Object e : elements) {
      if (e == null) {
        throw new NullPointerException("null element");
      }
    }
    this.elements = elements;
  }

  @SafeVarargs
  static <E> FixedList<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
    // For example, with two extra elements the array has length 8, and others fill indexes 6 and
    // 7.
    Object[] all = Arrays.copyOf(new Object[] {e1, e2, e3, e4, e5, e6}, 6 + others.length);
    System.arraycopy(others, 0, all, 6, others.length);
    return new FixedList<>(all);
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    return (E) elements[index];
  }

  @Override
  public int size() {
    return elements.length;
  }
}
