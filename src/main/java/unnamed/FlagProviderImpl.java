package unnamed;

/** The Optional that holds a value; never null. */
public final class FlagProviderImpl<T> extends Optional<T> {
    FlagProviderImpl(T value) {
        super(value);
    }
}
