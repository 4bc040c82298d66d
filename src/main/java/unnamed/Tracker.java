package unnamed;

/** Keeps track of values of type T; the tracking sets start empty. */
public interface Tracker<T> {}
