package unnamed;

/**
 * Provides the direct metric configuration. Its provider gives the configuration's holder wrapped in an optional.
 */
public final class DirectConfigProvider implements InstanceProvider {
    private final InstanceProvider wrapped;

    public DirectConfigProvider(InstanceProvider wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object get() {
        return ((InstanceProvider) ((OptionalValue) wrapped.get()).get()).get();
    }
}
