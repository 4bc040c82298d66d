package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Time conversion and thread hand-over for media events.
 */
final class MediaUtil {
    /** Stands for an unknown time. */
    static final long TIME_UNSET = -9223372036854775807L;

    private MediaUtil() {}

    /** Microseconds to milliseconds; TIME_UNSET stays TIME_UNSET. */
    static long convertTime(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }

    /**
     * Runs the runnable at once on the handler's own thread, otherwise posts it there. Nothing
     * runs when the handler's thread has ended.
     */
    static boolean postOrRun(Handler handler, Runnable runnable) {
        Looper looper = handler.getLooper();
        if (!looper.getThread().isAlive()) {
            return false;
        }
        if (looper == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
