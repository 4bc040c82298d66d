package unnamed;

/** Hosts sessions; its registry knows which are running. */
public final class SessionHost {
    public final SessionRegistry registry;

    public SessionHost(SessionRegistry registry) {
        this.registry = registry;
    }
}
