/*
 * Wraps an ArrayList as a repeated-field list. Reads pass straight through, while each changing
 * method first checks a flag that makeImmutable turns off for good and that nothing turns back on.
 * Once the flag is off, changes can only go to a mutableCopyWithCapacity copy.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * A repeated field's list. It can be changed until the message holding it is built; after that
 * {@link #isModifiable()} is false and the owner swaps in {@code ProtoLiteBase.mutableCopy}.
 */
public class ProtoList<E> extends AbstractList<E> implements RandomAccess {
    private final ArrayList<E> elements;
    private boolean modifiable = true;

    ProtoList() {
        this(new ArrayList<>());
    }

    ProtoList(ArrayList<E> elements) {
        this.elements = elements;
    }

    public final boolean isModifiable() {
        return modifiable;
    }

    public final boolean isMutable() {
        return modifiable;
    }

    public final void makeImmutable() {
        modifiable = false;
    }

    /** A modifiable copy holding the same elements. */
    public ProtoList<E> mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size is raised to it, so asking for 0 with 5 elements gives
        // room for 5; the copy is modifiable even when this list is not.
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, elements.size()));
        copy.addAll(elements);
        return new ProtoList<>(copy);
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final E get(int index) {
        return elements.get(index);
    }

    @Override
    public final int size() {
        return elements.size();
    }

    /**
     * Replacing an element is not a structural change, so modCount is left as is.
     */
    @Override
    public final E set(int index, E element) {
        ensureModifiable();
        return elements.set(index, element);
    }

    /**
     * AbstractList's add(E), iterator removal and clear call these overrides, so the flag guards
     * them as well.
     */
    @Override
    public final void add(int index, E element) {
        ensureModifiable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        ensureModifiable();
        modCount++;
        return elements.addAll(collection);
    }

    @Override
    public final E remove(int index) {
        ensureModifiable();
        modCount++;
        return elements.remove(index);
    }
}
