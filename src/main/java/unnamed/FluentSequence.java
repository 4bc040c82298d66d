package unnamed;

import java.util.Iterator;

/**
 * A read-only view of an Iterable whose elements can be mapped. Mapping is lazy: the function runs
 * each time an element is read.
 */
public final class FluentSequence<E> implements Iterable<E> {
  private final Iterable<E> source;

  private FluentSequence(Iterable<E> source) {
    this.source = source;
  }

  public static <E> FluentSequence<E> of(Iterable<E> source) {
    if (source == null) {
      throw new NullPointerException();
    }
    return new FluentSequence<>(source);
  }

  /** A view of this sequence with function applied to each element. */
  public final <T> FluentSequence<T> map(final Function<? super E, T> function) {
    return new FluentSequence<>(new Iterable<T>() {
      @Override
      public Iterator<T> iterator() {
        final Iterator<E> elements = source.iterator();
        return new Iterator<T>() {
          @Override
          public boolean hasNext() {
            return elements.hasNext();
          }

          @Override
          public T next() {
            return function.apply(elements.next());
          }
        };
      }
    });
  }

  @Override
  public final Iterator<E> iterator() {
    return source.iterator();
  }
}
