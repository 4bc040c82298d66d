package unnamed;

import android.util.Log;

/**
 * Keeps the stored session info and the task waiting for it to be stored. The success listener
 * fills info and completes pendingTask; the failure listener logs and cancels pendingTask.
 */
public final class SessionHolder {
    public static final ErrorLog logger = new ErrorLog();

    public SessionInfo info;
    public Task<Void> pendingTask;

    /** Writes errors to the Android log under "SessionHolder". */
    public static final class ErrorLog {
        public final void error(Throwable error, String message) {
            Log.e("SessionHolder", message, error);
        }
    }
}
