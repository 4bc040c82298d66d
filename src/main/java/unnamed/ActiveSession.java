package unnamed;

/** A media session as its callback sees it while handling a command. */
public interface ActiveSession {
    /** The callback set on the session; null when none is. */
    MediaSessionCallback getCallback();

    /** The controller whose command the callback is handling; null once it is handled. */
    void setCurrentController(ControllerInfo controller);
}
