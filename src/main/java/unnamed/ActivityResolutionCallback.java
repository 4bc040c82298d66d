/*
 * Finishes a task in one of two ways, chosen by the mode given at construction. In mode 0 it takes
 * the PendingIntent that the task produced, launches it from the held Activity and passes the
 * outcome to the TaskCompletionSource. In any other mode it removes the TaskCompletionSource from
 * the store map of the held FirebaseComponentHolder. Because target is cast by mode, mode 0 must
 * come with the Activity constructor and other modes with the holder constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import java.util.Map;

public final class ActivityResolutionCallback implements OnCompleteListener<PendingIntent> {
    final TaskCompletionSource taskSource;
    private final int mode;
    final Object target;

    @Override
    public final void onComplete(ListenableTask task) {
        // A mismatch between mode and the target's type makes the cast below throw
        // ClassCastException.
        switch(mode) {
            case 0:
                Exception exception = task.getException();
                
                if (exception != null) {
                    taskSource.setException(exception);
                } else {
                    PendingIntent pendingIntent = (PendingIntent)task.getResult();
                    
                    try {
                        ((Activity)target).startIntentSenderForResult(pendingIntent.getIntentSender(), 7, null, 0, 0, 0);
                        TaskCompletionSource completion = taskSource;
                        completion.setResult(null);
                    } catch(IntentSender.SendIntentException | RuntimeException failure) {
                        taskSource.setException(failure);
                    }
                }
                break;
            default:
                ((Map)((FirebaseComponentHolder)target).store).remove(taskSource);
                break;
        }
    }

    /**
     * The four byte arrays are never read.
     */
    public ActivityResolutionCallback(FirebaseComponentHolder holder, TaskCompletionSource taskCompletionSource, int mode, byte[] unused1, byte[] unused2, byte[] unused3, byte[] unused4) {
        this.mode = mode;
        target = holder;
        taskSource = taskCompletionSource;
    }

    public ActivityResolutionCallback(TaskCompletionSource taskCompletionSource, Activity activity, int mode) {
        this.mode = mode;
        this.taskSource = taskCompletionSource;
        this.target = activity;
    }
}
