package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Logs of the notification library: the message is formatted with its arguments, as
 * String.format does, before it is written under the tag.
 */
final class NotificationLog {
    private NotificationLog() {}

    static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    static void warning(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
