/*
 * A fixed list over a private copy of the given elements. AbstractList makes add, set and remove
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;

/** A list that cannot be changed once made. */
public final class ReadOnlyList<E> extends AbstractList<E> {
  private final Object[] elements;

  private ReadOnlyList(Object[] elements) {
    this.elements = elements;
  }

  @SafeVarargs
  public static <E> ReadOnlyList<E> of(E... elements) {
    // Cloning keeps later writes to the caller's array out of the list.
    return new ReadOnlyList<>(elements.clone());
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
