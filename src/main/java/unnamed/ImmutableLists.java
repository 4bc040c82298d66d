package unnamed;

import java.util.AbstractList;
import java.util.List;

/** Read-only list views. */
public final class ImmutableLists {
    private ImmutableLists() {
    }

    /** A read-only view of list whose elements pass through function each time they are read. */
    public static <F, T> List<T> transform(List<F> list, Function<? super F, ? extends T> function) {
        return new AbstractList<T>() {
            @Override
            public T get(int index) {
                return function.apply(list.get(index));
            }

            @Override
            public int size() {
                return list.size();
            }
        };
    }
}
