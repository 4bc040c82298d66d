/*
 * Holds a default provider fixed to AbsentValue.INSTANCE, and a factory method that builds a
 * LocatorFactory on every call.
 */
package unnamed;

final class ServiceLocator {
    public static final InstanceProvider DEFAULT_PROVIDER =
            FixedInstanceProvider.of(AbsentValue.INSTANCE);

    public static LocatorFactory createFactory() {
        return new LocatorFactory();
    }
}
