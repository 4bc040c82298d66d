package unnamed;

/**
 * A media controller callback registered before the session's extra binder arrived; it waits in
 * the holder until then.
 */
public abstract class PendingItem {}
