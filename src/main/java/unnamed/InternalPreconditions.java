package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks used while a component is built.
 */
public final class InternalPreconditions {
    private InternalPreconditions() {
    }

    /** Throws when a required part of a component was not set. */
    public static void checkRequirement(Object requirement, Class<?> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> List<T> newPresizedList(int size) {
        return new ArrayList<>(size);
    }
}
