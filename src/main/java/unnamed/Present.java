package unnamed;

/** The Optional that holds a value; never null. */
public final class Present<T> extends Optional<T> {
    Present(T value) {
        super(value);
    }
}
