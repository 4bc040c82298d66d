package unnamed;

/** A registration token kept from an earlier request, with the key it is stored under. */
public final class StoredToken {
    public final String storageKey;
    public final String token;

    public StoredToken(String storageKey, String token) {
        this.storageKey = storageKey;
        this.token = token;
    }
}
