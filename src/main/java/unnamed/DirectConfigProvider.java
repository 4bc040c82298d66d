package unnamed;

/**
 * Provides the direct metric configuration. Its provider gives the configuration's holder wrapped in an optional.
 */
public final class DirectConfigProvider implements ValueProvider {
    private final ValueProvider wrapped;

    public DirectConfigProvider(ValueProvider wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object get() {
        return ((ValueProvider) ((OptionalValue) wrapped.get()).get()).get();
    }
}
