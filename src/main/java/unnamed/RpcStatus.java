/*
 * Represents a call's outcome as an immutable code, description and cause, with shared constants
 * for common codes that carry neither. Changing one part always builds a new object, so the
 * constants themselves never change.
 */
package unnamed;

/**
 * The outcome of a remote call: a status code (0 is OK) with an optional description and cause.
 * The with... methods return a changed copy.
 */
public final class RpcStatus {
    public static final int CODE_OK = 0;
    public static final int CODE_CANCELLED = 1;
    public static final int CODE_UNKNOWN = 2;
    public static final int CODE_UNAUTHENTICATED = 16;
    public static final int CODE_UNAVAILABLE = 14;

    public static final RpcStatus OK = new RpcStatus(CODE_OK, null, null);
    public static final RpcStatus CANCELLED = new RpcStatus(CODE_CANCELLED, null, null);
    public static final RpcStatus UNKNOWN = new RpcStatus(CODE_UNKNOWN, null, null);
    public static final RpcStatus UNAVAILABLE = new RpcStatus(CODE_UNAVAILABLE, null, null);
    public static final RpcStatus UNAUTHENTICATED = new RpcStatus(CODE_UNAUTHENTICATED, null, null);

    public final int code;
    public final String description;
    public final Throwable cause;

    private RpcStatus(int code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    /**
     * Only the code decides: a status with code 0 counts as OK even when it carries a description
     * or cause.
     */
    public boolean isOk() {
        return code == CODE_OK;
    }

    /**
     * Keeps code and cause; for example UNAVAILABLE.withDescription("down") gives code 14 with
     * description down, while UNAVAILABLE itself stays unchanged.
     */
    public RpcStatus withDescription(String description) {
        return new RpcStatus(code, description, cause);
    }

    public RpcStatus withCause(Throwable cause) {
        return new RpcStatus(code, description, cause);
    }

    @Override
    public String toString() {
        return "RpcStatus{code=" + code + ", description=" + description + ", cause=" + cause + "}";
    }
}
