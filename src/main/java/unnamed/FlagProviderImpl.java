package unnamed;

/** The FlagProvider2 that holds a value; never null. */
public final class FlagProviderImpl<T> extends FlagProvider2<T> {
    FlagProviderImpl(T value) {
        super(value);
    }
}
