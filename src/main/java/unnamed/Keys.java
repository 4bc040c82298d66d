package unnamed;

/** Keys of the snapshots background tasks take; every snapshot so far uses the one key space. */
final class Keys {
    static final int KEY = 0;

    private Keys() {}
}
