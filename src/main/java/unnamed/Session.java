package unnamed;

/**
 * A session kept in its host's registry while it runs. Ending it cancels the work of its other
 * handles and takes it out of the registry.
 */
public final class Session {
    /** The reason work of an ended session is cancelled with. */
    public static final Object CANCELLED = new Object();

    /** Holds the session's host once it is known. */
    public static final class Holder {
        public volatile Object value;
    }

    public final Holder holder = new Holder();
}
