/*
 * Gathers non-null elements in insertion order; build() copies them, so later add calls leave a
 * list already built unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects elements for a FrozenList. */
public final class FrozenListBuilder {
    private final List<Object> elements = new ArrayList<>();

    public FrozenListBuilder() {}

    public FrozenListBuilder add(Object element) {
        if (element == null) {
            throw new NullPointerException("element");
        }
        elements.add(element);
        return this;
    }

    public FrozenList<Object> build() {
        return FrozenList.copyOf(elements);
    }
}
