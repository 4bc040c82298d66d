/*
 * Immutable set that keeps insertion order. It copies its source into a LinkedHashSet, keeping
 * only the first occurrence of a repeated element, and wraps that copy as unmodifiable. Iteration,
 * size and contains read the copy, and AbstractSet supplies the remaining methods.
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
 * An immutable set that keeps the order in which its elements were first given. Null elements
 * are rejected and mutators throw UnsupportedOperationException.
 */
public class FixedSet<E> extends AbstractSet<E> {
  private final Set<E> elements;

  /**
   * A null anywhere throws before the set is built. For example, the source [b, a, b] gives the
   * set [b, a] of size 2.
   */
  protected FixedSet(Collection<? extends E> source) {
    LinkedHashSet<E> copy = new LinkedHashSet<>();
    for (E element : source) {
      if (element == null) {
        throw new NullPointerException("null element");
      }
      copy.add(element);
    }
    this.elements = Collections.unmodifiableSet(copy);
  }

  public static <E> FixedSet<E> copyOf(Collection<? extends E> source) {
    // An existing FixedSet is returned as it is, without a copy.
    return source instanceof FixedSet ? (FixedSet<E>) source : new FixedSet<E>(source);
  }

  @SafeVarargs
  public static <E> FixedSet<E> of(E... elements) {
    return new FixedSet<E>(Arrays.asList(elements));
  }

  @Override
  public final Iterator<E> iterator() {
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
