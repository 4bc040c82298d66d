/*
 * Completion callback whose kind picks its target: kind 1 drives an
 * AgeVerificationAdapterActivity, and any other kind tells a DeepLinkPlugin it is ready. It runs
 * whether the task succeeded or failed.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.identityvault.async.AgeVerificationAdapterActivity;

public final class TaskCompleteListener2<TResult> implements CompleteListener {
    private final int kind;
    final Object target;

    public TaskCompleteListener2(AgeVerificationAdapterActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaskCompleteListener2(DeepLinkPlugin target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(ListenableTask task) {
        switch (this.kind) {
            case 1:
                // On success, the result is cast to a PendingIntent and its sender is started with
                // request code 0 and no fill-in intent or flags; a failed task or a send error
                // cancels and finishes the activity.
                AgeVerificationAdapterActivity activity = (AgeVerificationAdapterActivity) this.target;
                if (task.isSuccessful()) {
                    IntentSender sender = ((PendingIntent) task.getResult()).getIntentSender();
                    try {
                        activity.startIntentSenderForResult(sender, 0, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        activity.cancelAndFinish();
                    }
                    break;
                }
                activity.cancelAndFinish();
                break;
            // DeepLinkPlugin passes kinds 0 and 2, and both land here.
            default:
                ((DeepLinkPlugin) this.target).notifyReady();
                break;
        }
    }
}
