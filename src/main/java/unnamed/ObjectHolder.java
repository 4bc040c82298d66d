package unnamed;

/** Holds one object fetched once and shared. */
public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
