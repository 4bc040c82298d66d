package unnamed;

import android.app.Service;
import android.content.Intent;

/**
 * A service that handles each start intent as a task. It counts the tasks still running and stops
 * itself, for the last start it got, when the last one completes.
 */
public abstract class MessagingIntentService extends Service {
    private final Object lock = new Object();
    private int lastStartId;
    private int runningTasks;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (lock) {
            lastStartId = startId;
            runningTasks++;
        }
        return START_NOT_STICKY;
    }

    /** Called when the task of an intent completed, whatever its outcome. */
    public final void _lambda$onStartCommand$1$com_google_firebase_messaging_EnhancedIntentService(Intent intent, ListenableTask task) {
        synchronized (lock) {
            runningTasks--;
            if (runningTasks == 0) {
                stopSelfResult(lastStartId);
            }
        }
    }
}
