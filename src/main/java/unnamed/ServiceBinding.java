package unnamed;

/**
 * What a node of the Primes provider graph binds: its kind, the node that made it and the
 * providers it depends on. Dependencies are resolved only when asked for, so the graph's cycles
 * (closed through a delegating provider) are never walked. A binding also stands as a metric
 * service's foreground listener; it has nothing to do when the app comes to the foreground.
 */
public final class ServiceBinding implements ForegroundListener {
    public final String node;
    public final int kind;
    private final InstanceProvider[] dependencies;

    ServiceBinding(String node, int kind, InstanceProvider[] dependencies) {
        this.node = node;
        this.kind = kind;
        this.dependencies = dependencies;
    }

    public final int dependencyCount() {
        return dependencies.length;
    }

    /** Resolves the dependency at index. */
    public final Object resolve(int index) {
        return dependencies[index].get();
    }

    @Override
    public final void onForeground() {
    }

    @Override
    public final String toString() {
        return node + "#" + kind;
    }
}
