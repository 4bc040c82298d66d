package unnamed;

/**
 * Base of the Primes provider graph's nodes: each get() hands out a new binding of the node's
 * kind over its dependencies. Subclasses differ only in the dependencies they take.
 */
abstract class BindingProvider implements InstanceProvider {
    private final int kind;
    private final InstanceProvider[] dependencies;

    BindingProvider(int kind, InstanceProvider... dependencies) {
        this.kind = kind;
        this.dependencies = dependencies;
    }

    @Override
    public Object get() {
        return new ServiceBinding(getClass().getSimpleName(), kind, dependencies);
    }
}
