package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Turns the token a registration request returned into the task's next result. Kind 1 (instance
 * id tokens) wraps it in a TokenResult stored under the sender and subtype; kind 0 (messaging
 * tokens) tells the messaging callback and passes the token on.
 */
public final class TaskAdapter implements SuccessContinuation {
    private final Object owner;
    private final String id;
    private final Object extra;
    private final int kind;

    public TaskAdapter(FirebaseInstanceId instanceId, String senderId, String subtype, int kind) {
        this.owner = instanceId;
        this.id = senderId;
        this.extra = subtype;
        this.kind = kind;
    }

    public TaskAdapter(FirebaseMessaging messaging, String authorizedEntity, MessagingCallback callback, int kind) {
        this.owner = messaging;
        this.id = authorizedEntity;
        this.extra = callback;
        this.kind = kind;
    }

    @Override
    public ListenableTask then(Object result) {
        String token = (String) result;
        switch (kind) {
            case 0:
                if (extra != null) {
                    ((MessagingCallback) extra).onToken(token);
                }
                return TaskUtils.forResult(token);
            default:
                return TaskUtils.forResult(new TokenResult(TokenResult.keyFor(id, (String) extra), token));
        }
    }
}
