/*
 * Gives each thread its own ObjectPool, created the first time that thread reads the value. Each
 * new pool is also recorded in the registry under its thread.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ThreadLocalRegistry extends ThreadLocal {
    final PoolRegistry registry;

    public ThreadLocalRegistry(PoolRegistry registry, byte[] unused) {
        super();
        this.registry = registry;
    }

    @Override
    protected final Object initialValue() {
        ObjectPool pool = new ObjectPool();
        Thread thread = Thread.currentThread();
        // registry.poolsByThread must be a WeakHashMap. Its weak keys let an entry go once its
        // thread is garbage collected, and the lock guards the shared map against threads starting
        // at once.
        synchronized (registry.poolsByThread) {
            ((WeakHashMap) registry.poolsByThread).put(thread, pool);
        }
        return pool;
    }
}
