package unnamed;

/**
 * What SharedPools.POOL makes on each get(). No caller reads anything from it, so it has no
 * members.
 */
final class SharedPoolItem {
}
