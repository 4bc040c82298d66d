package unnamed;

/**
 * Provides the listener metric configuration. Its provider gives the configuration's holder wrapped in an optional.
 */
public final class ListenerConfigProvider implements InstanceProvider {
    private final InstanceProvider wrapped;

    public ListenerConfigProvider(InstanceProvider wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object get() {
        return ((InstanceProvider) ((OptionalValue) wrapped.get()).get()).get();
    }
}
