package unnamed;

/** The stored description of a session: its id and name. */
public final class SessionInfo {
    public final String sessionId;
    public final String sessionName;

    public SessionInfo(String sessionId, String sessionName) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
    }
}
