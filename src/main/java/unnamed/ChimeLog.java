package unnamed;

import android.util.Log;

/** Debug logging of the notification library. */
final class ChimeLog {
    private ChimeLog() {}

    /** Formats only when debug logging of the tag is on. */
    static void log(String tag, String format, Object... args) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, args));
        }
    }
}
