package unnamed;

/** The statuses the auth service answers an accounts access request with. */
public enum AuthStatus {
    SUCCESS,
    NEED_PERMISSION,
    NEED_REMOTE_CONSENT,
    BAD_AUTHENTICATION,
    SERVICE_UNAVAILABLE,
    UNKNOWN;

    /** The status named by the service's "Error" value; UNKNOWN for any other name. */
    public static AuthStatus fromName(String name) {
        if (name == null) {
            return SUCCESS;
        }
        for (AuthStatus status : values()) {
            if (status.name().equals(name)) {
                return status;
            }
        }
        return UNKNOWN;
    }

    /** Statuses the user can resolve on the screen the service's recovery intent opens. */
    public static boolean isUserRecoverable(AuthStatus status) {
        return status == NEED_PERMISSION || status == NEED_REMOTE_CONSENT;
    }
}
