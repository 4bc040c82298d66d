package unnamed;

/** Wire types a map field's key and value are declared with. */
public enum FieldType {
    INT32,
    MESSAGE
}
