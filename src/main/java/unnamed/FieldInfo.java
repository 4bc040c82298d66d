package unnamed;

/** A map field's declared key and value types with their defaults, as its message info lists them. */
public final class FieldInfo {
    public final FieldType keyType;
    public final Object defaultKey;
    public final FieldType valueType;
    public final Object defaultValue;

    private FieldInfo(FieldType keyType, Object defaultKey, FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    public static FieldInfo create(FieldType keyType, Object defaultKey, FieldType valueType, Object defaultValue) {
        return new FieldInfo(keyType, defaultKey, valueType, defaultValue);
    }
}
