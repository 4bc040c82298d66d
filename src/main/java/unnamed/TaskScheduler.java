package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs follow-up work on the main thread. */
public final class TaskScheduler {
    private TaskScheduler() {}

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void schedule(Runnable work) {
        MAIN.post(work);
    }
}
