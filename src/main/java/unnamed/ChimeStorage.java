package unnamed;

/** The library's own storage. */
public interface ChimeStorage {
}
