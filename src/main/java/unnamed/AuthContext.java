package unnamed;

/** The OAuth token remote calls are authorized with. */
public final class AuthContext {
    public final String token;

    public AuthContext(String token) {
        this.token = token;
    }
}
