package unnamed;

/** An object kept in a slot of an {@link ObjectPool} for reuse. */
public interface PooledItem {}
