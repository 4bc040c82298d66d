package unnamed;

/**
 * Where the memory metric's configuration is kept; the recorder only passes it on.
 */
public final class MemoryConfigStore {
}
