package unnamed;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * The migration steps known, by start version and then by end version.
 */
public final class MigrationContainer {
    public final HashMap<Integer, TreeMap<Integer, MigrationStep>> migrations = new HashMap<>();
}
