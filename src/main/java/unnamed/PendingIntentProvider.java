/*
 * An abstract source of a task that yields a PendingIntent for an account name and
 * age-verification params.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

public abstract class PendingIntentProvider
{
    public abstract ListenableTask<PendingIntent> createPendingIntent(final Context context, final String accountName, final AgeVerificationParams params);
}
