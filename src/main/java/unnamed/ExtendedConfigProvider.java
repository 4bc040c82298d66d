package unnamed;

/**
 * Provides the extended metric configuration. Its provider gives the configuration's holder wrapped in an optional.
 */
public final class ExtendedConfigProvider implements InstanceProvider {
    private final InstanceProvider wrapped;

    public ExtendedConfigProvider(InstanceProvider wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object get() {
        return ((InstanceProvider) ((OptionalValue) wrapped.get()).get()).get();
    }
}
