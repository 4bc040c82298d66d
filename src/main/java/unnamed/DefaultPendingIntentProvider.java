/*
 * A singleton provider that asks the ServiceRegistry for the given context for an account's
 * PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

public final class DefaultPendingIntentProvider extends PendingIntentProvider
{
    public static final DefaultPendingIntentProvider INSTANCE;
    
    static {
        INSTANCE = new DefaultPendingIntentProvider();
    }
    
    @Override
    public final ListenableTask<PendingIntent> createPendingIntent(final Context context, final String accountName, final AgeVerificationParams ageVerificationParams) {
        // The caller's params are ignored; default params are always sent.
        return ServiceRegistry.of(context).requestPendingIntent(accountName, AgeVerificationParams.createDefault());
    }

    private DefaultPendingIntentProvider() {
    }
}
