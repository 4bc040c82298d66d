package unnamed;

import android.util.Log;

/** The analytics client's log, one channel per level; each line goes to the Android log. */
public final class MeasurementLog {
    /** One level of the log. */
    public static final class Level {
        private final String tag;
        private final int priority;

        Level(String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        /** Logs the message followed by the arguments; a Throwable argument adds its stack trace. */
        public void log(String message, Object... args) {
            StringBuilder line = new StringBuilder(message);
            Throwable error = null;
            for (Object arg : args) {
                if (arg instanceof Throwable && error == null) {
                    error = (Throwable) arg;
                }
                line.append(", ").append(arg);
            }
            Log.println(priority, tag, error == null ? line.toString() : line + "\n" + Log.getStackTraceString(error));
        }
    }

    public final Level error;
    public final Level warning;
    public final Level info;
    public final Level debug;

    public MeasurementLog(String tag) {
        this.error = new Level(tag, Log.ERROR);
        this.warning = new Level(tag, Log.WARN);
        this.info = new Level(tag, Log.INFO);
        this.debug = new Level(tag, Log.DEBUG);
    }
}
