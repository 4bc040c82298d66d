package unnamed;

import java.util.AbstractList;

/** A fixed list over an array; count is the number of elements. */
public final class PackedList extends AbstractList<Object> {
    private final Object[] elements;
    public final int count;

    PackedList(Object[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + count);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return count;
    }
}
