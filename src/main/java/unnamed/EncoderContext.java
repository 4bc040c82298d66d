package unnamed;

/**
 * Receives the fields of the object being encoded, one call per field.
 */
public interface EncoderContext {
    EncoderContext add(FieldKey field, Object value);
}
