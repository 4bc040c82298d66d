package unnamed;

/**
 * Where the state of a trace comes from.
 */
public final class StateSource {
}
