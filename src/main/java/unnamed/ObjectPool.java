package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ObjectPool {
    /**
     * Volatile, so other threads see generation changes without taking a lock.
     */
    public volatile int generation;
    public final int capacity;

    public final AtomicReferenceArray<PooledItem> slots = new AtomicReferenceArray<>(20);

    /** Recycled holders shared by every thread; users lock the list while they use it. */
    public static final List<CategoryHolder> pool = new ArrayList<>();

    public ObjectPool() {
        capacity = 28;
    }
}
