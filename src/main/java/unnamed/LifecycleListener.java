package unnamed;

/**
 * Marker for the activity and component lifecycle listeners; a registry tells each one only of
 * the events its own sub-interface declares.
 */
public interface LifecycleListener {
}
