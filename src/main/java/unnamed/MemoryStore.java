package unnamed;

/** A store that keeps its contents in memory only, for the life of the process. */
public final class MemoryStore implements Storage {
}
