/*
 * Adapts an InstanceProvider so that get yields an OptionalValue, with the kinds differing as
 * getValue describes; wrap builds kind 0. Both branches of get call getValue, so the kind only
 * matters there.
 */
package unnamed;

public final class ValueProviderWrapper<T> implements InstanceProvider {
    private final int kind;
    private final InstanceProvider source;

    /**
     * Kind 0 wraps the source provider itself. Other kinds require a FixedInstanceProvider and wrap the
     * instance it holds.
     */
    public final OptionalValue getValue() {
        switch (kind) {
            case 0:
                return OptionalValue.of(source);
            default:
                // Each call casts the source, so a source that is not a FixedInstanceProvider
                // throws ClassCastException on every get.
                return OptionalValue.of(((FixedInstanceProvider)source).instance);
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return getValue();
            default:
                return getValue();
        }
    }

    public ValueProviderWrapper(InstanceProvider source, int i) {
        this.kind = i;
        this.source = source;
    }

    /**
     * Always builds kind 0, wrapping the provider itself rather than any value it provides.
     */
    public static <T> InstanceProvider<OptionalValue<InstanceProvider<T>>> wrap(InstanceProvider<T> provider) {
        return new ValueProviderWrapper<>(provider, 0);
    }
}
