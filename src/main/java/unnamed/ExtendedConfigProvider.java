package unnamed;

/**
 * Provides the extended metric configuration. Its provider gives the configuration's holder wrapped in an optional.
 */
public final class ExtendedConfigProvider implements ValueProvider {
    private final ValueProvider wrapped;

    public ExtendedConfigProvider(ValueProvider wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object get() {
        return ((ValueProvider) ((OptionalValue) wrapped.get()).get()).get();
    }
}
