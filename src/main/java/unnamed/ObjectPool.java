package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ObjectPool {
    /**
     * Volatile, so other threads see generation changes without taking a lock.
     */
    public volatile int generation;
    public final int capacity;

    public final AtomicReferenceArray<PooledItem> slots = new AtomicReferenceArray<>(20);

    public ObjectPool() {
        capacity = 28;
    }
}
