package unnamed;

/**
 * A provider of a value that can be changed multiple times.
 */
public final class ValueHolder implements InstanceProvider {
    /**
     * Public and mutable; get returns whatever is stored at call time, which may be null.
     */
    public StoredValue value;

    @Override
    public final Object get() {
        return this.value;
    }
}
