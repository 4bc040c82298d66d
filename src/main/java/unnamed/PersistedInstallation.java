package unnamed;

/**
 * The installation record kept in the app's files: the installation id, its registration status
 * (1 to 5, 0 standing for unset), the auth and refresh tokens with their times, and the last
 * service error.
 */
public final class PersistedInstallation {
    public final String fid;
    public final int status;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    private PersistedInstallation(Builder builder) {
        this.fid = builder.fid;
        this.status = builder.status;
        this.authToken = builder.authToken;
        this.refreshToken = builder.refreshToken;
        this.tokenCreationEpochInSecs = builder.tokenCreationEpochInSecs;
        this.expiresInSecs = builder.expiresInSecs;
        this.fisError = builder.fisError;
    }

    /** A builder with every field unset: null strings, zero times and status 0. */
    public static Builder builder() {
        return new Builder();
    }

    /** Collects the fields of a PersistedInstallation. */
    public static final class Builder {
        public String fid;
        public String authToken;
        public String refreshToken;
        public String fisError;
        private int status;
        private long tokenCreationEpochInSecs;
        private long expiresInSecs;

        public void setRegistrationStatus(int status) {
            this.status = status;
        }

        public void setTokenCreationEpochInSecs(long seconds) {
            this.tokenCreationEpochInSecs = seconds;
        }

        public void setExpiresInSecs(long seconds) {
            this.expiresInSecs = seconds;
        }

        public PersistedInstallation build() {
            return new PersistedInstallation(this);
        }
    }
}
