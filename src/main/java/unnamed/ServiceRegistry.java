package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Reaches the account services that make the age-verification intents. A registry made without a
 * context serves only the static lookups.
 */
public final class ServiceRegistry {
    private final Context context;

    public ServiceRegistry() {
        this(null);
    }

    private ServiceRegistry(Context context) {
        this.context = context;
    }

    public static ServiceRegistry of(Context context) {
        return new ServiceRegistry(context);
    }

    /** A client whose pending intents open the age-verification page for an account. */
    public static FirebaseComponentHolder getIdentityClient(Activity activity) {
        return new FirebaseComponentHolder(activity, new AgeVerificationIntentProvider());
    }

    /** Fails the task when no activity can show the page. */
    public ListenableTask<PendingIntent> requestPendingIntent(String accountName, AgeVerificationParams params) {
        return new AgeVerificationIntentProvider().createPendingIntent(context, accountName, params);
    }
}
