package unnamed;

/** Gives a component factory the instances of the components it depends on. */
public interface DependencyContainer {
    /** The instance of the type, or null when no component provides it. */
    <T> T get(Class<T> type);
}
