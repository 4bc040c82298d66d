package unnamed;

/** A registration token the service issued, with the key it is stored under. */
public final class TokenResult {
    public final String storageKey;
    public final String token;

    public TokenResult(String storageKey, String token) {
        this.storageKey = storageKey;
        this.token = token;
    }

    /** The key tokens of a sender and subtype are kept under. */
    public static String keyFor(String senderId, String subtype) {
        return senderId + "|" + subtype;
    }
}
