/*
 * An immutable random-access list over an array. The factories build or copy that array, the
 * constructor rejects it if any slot is null, and get and size read it; every empty input shares
 * EMPTY.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An immutable list: the factories copy their input, and every mutator throws
 * UnsupportedOperationException. Null elements are rejected.
 */
public final class ResultList<E> extends AbstractList<E> implements RandomAccess {
  private static final ResultList<Object> EMPTY = new ResultList<>(new Object[0]);

  private final Object[] elements;

  private ResultList(Object[] elements) {
    for (Object element : elements) {
      if (element == null) {
        throw new NullPointerException("null element");
      }
    }
    this.elements = elements;
  }

  @SuppressWarnings("unchecked")
  public static <E> ResultList<E> empty() {
    // The cast cannot expose a wrongly typed element, since EMPTY holds none.
    return (ResultList<E>) EMPTY;
  }

  /** The same as empty(). */
  public static <E> ResultList<E> create() {
    return empty();
  }

  @SafeVarargs
  public static <E> ResultList<E> of(E... elements) {
    // Cloning keeps later writes to the caller's array out of the list; of(a, null) throws
    // NullPointerException from the constructor.
    return elements.length == 0 ? ResultList.<E>empty() : new ResultList<E>(elements.clone());
  }

  /** Copies the collection in its iteration order. */
  public static <E> ResultList<E> of(Collection<? extends E> elements) {
    if (elements instanceof ResultList) {
      @SuppressWarnings("unchecked")
      ResultList<E> list = (ResultList<E>) elements;
      // An existing ResultList is returned as it is, not copied, since it cannot change.
      return list;
    }
    return elements.isEmpty() ? ResultList.<E>empty() : new ResultList<E>(elements.toArray());
  }

  /** A list of the one element. */
  public static <E> ResultList<E> toList(E element) {
    return new ResultList<E>(new Object[] {element});
  }

  @Override
  @SuppressWarnings("unchecked")
  public final E get(int index) {
    if (index < 0 || index >= elements.length) {
      // For example, get(3) on a three-element list throws with the message index 3, size 3.
      throw new IndexOutOfBoundsException("index " + index + ", size " + elements.length);
    }
    return (E) elements[index];
  }

  @Override
  public final int size() {
    return elements.length;
  }
}
