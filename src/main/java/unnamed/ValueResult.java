package unnamed;

/** A call's result carrying one value. */
public final class ValueResult {
    public final Object value;

    public ValueResult(Object value) {
        this.value = value;
    }
}
