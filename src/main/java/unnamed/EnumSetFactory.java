/*
 * Keeps an immutable, ordered copy of the source in a LinkedHashSet behind an unmodifiable view.
 * Every query (size, contains, iteration) is delegated to that copy.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An immutable snapshot of a collection as a set, in first-seen order. Null elements are
 * rejected; iterators cannot remove.
 */
public final class EnumSetFactory<E> extends AbstractSet<E> {
  private static final EnumSetFactory<Object> EMPTY =
      new EnumSetFactory<>(Collections.emptyList());

  private final Set<E> elements;

  private EnumSetFactory(Collection<? extends E> source) {
    LinkedHashSet<E> copy = new LinkedHashSet<>();
    for (E element : source) {
      // A null anywhere aborts the copy with NullPointerException. A duplicate is dropped and the
      // element keeps its first position, so of("a", "b", "a") holds a then b, with size 2.
      if (element == null) {
        throw new NullPointerException("null element");
      }
      copy.add(element);
    }
    this.elements = Collections.unmodifiableSet(copy);
  }

  @SuppressWarnings("unchecked")
  public static <E> EnumSetFactory<E> of() {
    // The shared empty instance holds no elements, so the unchecked cast can never surface as a
    // wrong element type.
    return (EnumSetFactory<E>) EMPTY;
  }

  @SafeVarargs
  public static <E> EnumSetFactory<E> of(E... elements) {
    // The elements are copied out of the array, so changing the array afterwards leaves the set
    // unchanged.
    return new EnumSetFactory<E>(Arrays.asList(elements));
  }

  public static <E> EnumSetFactory<E> copyOf(Collection<? extends E> source) {
    return new EnumSetFactory<E>(source);
  }

  /** The same snapshot as copyOf, as a plain Set. */
  public static <E> Set<E> copyToSet(Collection<? extends E> source) {
    return copyOf(source);
  }

  public final Iterator<E> unmodifiableIterator() {
    return elements.iterator();
  }

  @Override
  public final Iterator<E> iterator() {
    // The iterator comes from an unmodifiable set, so calling remove() on it throws
    // UnsupportedOperationException.
    return elements.iterator();
  }

  @Override
  public final int size() {
    return elements.size();
  }

  @Override
  public final boolean contains(Object o) {
    return elements.contains(o);
  }
}
