package unnamed;

import java.util.ArrayList;

/** A repeated int or enum field's list of numbers. */
public final class RepeatedField extends ProtoList<Integer> {
    /** The shared empty, unmodifiable list such a field starts with. */
    public static final RepeatedField EMPTY_LIST = new RepeatedField(new ArrayList<>(0));

    static {
        EMPTY_LIST.makeImmutable();
    }

    RepeatedField() {
        super(new ArrayList<>());
    }

    private RepeatedField(ArrayList<Integer> elements) {
        super(elements);
    }

    @Override
    public final RepeatedField mutableCopyWithCapacity(int capacity) {
        ArrayList<Integer> copy = new ArrayList<>(Math.max(capacity, size()));
        copy.addAll(this);
        return new RepeatedField(copy);
    }
}
