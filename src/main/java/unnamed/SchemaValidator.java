package unnamed;

/**
 * Checks a migrated database against the schema the code expects.
 */
public interface SchemaValidator {
    ValidationResult validate(SqlDatabase database);
}
