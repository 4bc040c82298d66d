package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/** An unmodifiable copy of a collection, in the collection's iteration order. */
public final class FrozenList<E> extends AbstractList<E> {
    private final Object[] elements;

    private FrozenList(Object[] elements) {
        this.elements = elements;
    }

    public static <E> FrozenList<E> copyOf(Collection<? extends E> elements) {
        return new FrozenList<>(elements.toArray());
    }

    /** Collects elements for a new FrozenList. */
    public static FrozenListBuilder builder() {
        return new FrozenListBuilder();
    }

    /** This list itself: it is already an unmodifiable list. */
    public FrozenList<E> toList() {
        return this;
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
