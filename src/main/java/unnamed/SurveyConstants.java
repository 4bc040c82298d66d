package unnamed;

/** Fixed values of the survey library. */
final class SurveyConstants {
    /** Read to load this class; carries no meaning of its own. */
    static final int value = 0;

    private SurveyConstants() {}

    /** A session is valid when the service gave it an id. */
    static boolean isValidSession(SurveySession session) {
        return session != null && !session.sessionId.isEmpty();
    }
}
