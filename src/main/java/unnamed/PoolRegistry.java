package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The object pool of each thread; a pool goes when its thread is collected. Callers lock the map
 * while they use it.
 */
public final class PoolRegistry {
  public final Map<Thread, ObjectPool> poolsByThread = new WeakHashMap<>();

  public PoolRegistry() {}
}
