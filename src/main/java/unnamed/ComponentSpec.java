package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Describes one component: the type it provides, its dependencies and how it is created. */
public final class ComponentSpec<T> {
    /** Created only when first asked for. */
    public static final int INIT_LAZY = 0;
    /** Created when the component runtime starts. */
    public static final int INIT_EAGER = 1;
    /** Created when the runtime of the default app starts, lazily otherwise. */
    public static final int INIT_EAGER_IN_DEFAULT_APP = 2;

    public final Class<T> type;
    public final List<DependencySpec> dependencies;
    /** Creates the instance; null for a component made from a ready instance. */
    public final ComponentFactories factory;
    /** The ready instance, or null when the factory creates it. */
    public final T instance;
    public final int initMode;

    private ComponentSpec(Class<T> type, List<DependencySpec> dependencies, ComponentFactories factory, T instance,
            int initMode) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
        this.instance = instance;
        this.initMode = initMode;
    }

    /** A component without dependencies that provides the given instance. */
    public static <T> ComponentSpec<T> ofInstance(Class<T> type, T instance) {
        return new ComponentSpec<>(Checks.checkNotNull(type), Collections.<DependencySpec>emptyList(), null,
                Checks.checkNotNull(instance), INIT_LAZY);
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    /** Collects a component's description; build checks that a factory was set. */
    public static final class Builder<T> {
        private final Class<T> type;
        private final List<DependencySpec> dependencies = new ArrayList<>();
        private ComponentFactories factory;
        private int initMode = INIT_LAZY;

        private Builder(Class<T> type) {
            this.type = Checks.checkNotNull(type);
        }

        public Builder<T> add(DependencySpec dependency) {
            Checks.checkNotNull(dependency);
            Checks.checkArgument(dependency.type != type, "Components are not allowed to depend on interfaces they themselves provide.");
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactories factory) {
            this.factory = Checks.checkNotNull(factory);
            return this;
        }

        public Builder<T> setInitMode(int initMode) {
            Checks.checkState(this.initMode == INIT_LAZY, "Instantiation type has already been set.");
            this.initMode = initMode;
            return this;
        }

        public ComponentSpec<T> build() {
            Checks.checkState(factory != null, "Missing required property: factory.");
            return new ComponentSpec<>(type, Collections.unmodifiableList(new ArrayList<>(dependencies)), factory, null, initMode);
        }
    }
}
