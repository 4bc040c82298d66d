package unnamed;

/**
 * One step of a database migration, from one schema version to another.
 */
public interface MigrationStep {
    void run();
}
