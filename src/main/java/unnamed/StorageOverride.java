package unnamed;

/** A storage the host app supplies in place of the library's own. */
public interface StorageOverride {
}
