package unnamed;

/** Tells that the last running session of a registry ended. */
public final class IdleEvent {
}
