package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Keeps a newly issued registration token: when it differs from the token stored before, it
 * replaces it in the instance id's token map.
 */
public final class TokenHandler implements SuccessListener {
    private final FirebaseInstanceId instanceId;
    private final StoredToken previous;
    private final int kind;

    public TokenHandler(FirebaseInstanceId instanceId, StoredToken previous, int kind) {
        this.instanceId = instanceId;
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        TokenResult issued = (TokenResult) result;
        if (previous == null || !issued.token.equals(previous.token)) {
            FirebaseInstanceId.tokens.put(issued.storageKey, issued.token);
        }
    }
}
