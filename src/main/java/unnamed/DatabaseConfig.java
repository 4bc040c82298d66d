package unnamed;

/**
 * How a database is opened; only its migrations are read here.
 */
public final class DatabaseConfig {
    public final MigrationContainer migrationContainer;

    public DatabaseConfig(MigrationContainer migrationContainer) {
        this.migrationContainer = migrationContainer;
    }
}
