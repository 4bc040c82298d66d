package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The running sessions of a host, guarded by lock. When the last one ends, the pending idle
 * event goes to the owner's listener.
 */
public final class SessionRegistry {
    /** Told when no session runs any more. */
    public interface Listener {
        void onIdle(IdleEvent event);
    }

    /** Owns the registry and listens for it to become idle. */
    public static final class Owner {
        public final Listener listener;

        public Owner(Listener listener) {
            this.listener = listener;
        }
    }

    public final Object lock = new Object();
    public final Owner owner;
    public Set<Session> sessions = new HashSet<>();
    /** The event the next idle reports. */
    public IdleEvent idleEvent = new IdleEvent();

    public SessionRegistry(Owner owner) {
        this.owner = owner;
    }
}
