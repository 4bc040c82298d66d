package unnamed;

/** Told of changes to the settings a component holder keeps. */
public interface Listener {
}
