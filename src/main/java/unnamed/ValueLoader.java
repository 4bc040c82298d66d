package unnamed;

/** Loads the value stored under a key when a cache misses it; may return null. */
public interface ValueLoader {
    Object load(String key);
}
