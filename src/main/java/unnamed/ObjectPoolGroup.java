/*
 * Pairs each given pool with a count that starts at zero. EMPTY is a shared group with no pools.
 */
package unnamed;

public final class ObjectPoolGroup {
    public static final ObjectPoolGroup EMPTY = new ObjectPoolGroup(new ObjectPool[0]);
    public final int[] counts;
    public final ObjectPool[] pools;

    public ObjectPoolGroup(ObjectPool[] pools) {
        this.pools = pools;
        counts = new int[pools.length];
        for (int i = 0; i < pools.length; i++) {
            int generation = pools[i].generation;
            this.counts[i] = 0;
        }
    }
}
