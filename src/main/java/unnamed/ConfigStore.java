package unnamed;

/** The store of the library's registration settings. */
public interface ConfigStore {
}
