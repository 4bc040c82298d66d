package unnamed;

import android.content.Intent;

/** Handles the intents a messaging service is started with, one at a time, off the main thread. */
public abstract class IntentProcessingService {
    /** Handles one intent. */
    public abstract void handleIntent(Intent intent);

    /** Handles the intent, then completes the source, also when handling threw. */
    public final void _lambda$processIntent$0$com_google_firebase_messaging_EnhancedIntentService(Intent intent, TaskCompletionSource source) {
        try {
            handleIntent(intent);
        } finally {
            source.trySetResult(null);
        }
    }
}
