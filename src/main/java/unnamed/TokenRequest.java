package unnamed;

/**
 * One registration token request: the instance id it is made for, the app and sender ids, the
 * subtype and the token stored before for the same key (null when none).
 */
public final class TokenRequest {
    public final Object instanceId;
    public final Object appId;
    public final Object senderId;
    public final Object subtype;
    public final Object scope;

    public TokenRequest(Object instanceId, Object appId, Object senderId, Object subtype, Object scope) {
        this.instanceId = instanceId;
        this.appId = appId;
        this.senderId = senderId;
        this.subtype = subtype;
        this.scope = scope;
    }
}
