package unnamed;

/**
 * Provides the listener metric configuration. Its provider gives the configuration's holder wrapped in an optional.
 */
public final class ListenerConfigProvider implements ValueProvider {
    private final ValueProvider wrapped;

    public ListenerConfigProvider(ValueProvider wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object get() {
        return ((ValueProvider) ((OptionalValue) wrapped.get()).get()).get();
    }
}
