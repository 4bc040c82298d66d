package unnamed;

/** A component's dependency on another component type. */
public final class DependencySpec {
    public final Class<?> type;
    public final boolean required;

    private DependencySpec(Class<?> type, boolean required) {
        this.type = type;
        this.required = required;
    }

    /** A dependency that must be present when the component is created. */
    public static DependencySpec required(Class<?> type) {
        return new DependencySpec(type, true);
    }
}
