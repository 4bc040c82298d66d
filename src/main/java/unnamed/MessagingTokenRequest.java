package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/** A messaging token request: the messaging it is made for, the sender and who hears the token. */
public final class MessagingTokenRequest {
    public final FirebaseMessaging messaging;
    public final String authorizedEntity;
    /** Told the issued token; may be null. */
    public final MessagingCallback callback;

    public MessagingTokenRequest(FirebaseMessaging messaging, String authorizedEntity, MessagingCallback callback) {
        this.messaging = messaging;
        this.authorizedEntity = authorizedEntity;
        this.callback = callback;
    }
}
