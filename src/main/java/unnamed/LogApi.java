package unnamed;

import android.util.Log;

/**
 * A logger and its entries in one: the at... methods start an entry, with adds a value
 * (LogTags.TAG sets the Android log tag), withLogSite names the code, and log writes it.
 */
public final class LogApi {
    private final String name;
    private final int priority;
    private String tag;
    private String site;
    private Throwable cause;

    private LogApi(String name, int priority, String tag, String site) {
        this.name = name;
        this.priority = priority;
        this.tag = tag;
        this.site = site;
    }

    public static LogApi forName(String name) {
        return new LogApi(name, Log.INFO, null, null);
    }

    public LogApi atWarning() {
        return new LogApi(name, Log.WARN, null, null);
    }

    public LogApi atDebug() {
        return new LogApi(name, Log.DEBUG, null, null);
    }

    public LogApi atFine() {
        return new LogApi(name, Log.VERBOSE, null, null);
    }

    /** The throwable whose stack trace follows the message. */
    public LogApi withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    public LogApi withInjectedLogSite(String className, String methodName, int line, String file) {
        return withLogSite(className, methodName, line, file);
    }

    public LogApi with(String key, Object value) {
        if (LogTags.TAG.equals(key)) {
            tag = String.valueOf(value);
        }
        return this;
    }

    public LogApi withLogSite(String className, String methodName, int line, String file) {
        site = className + "." + methodName + "(" + file + ":" + line + ")";
        return this;
    }

    public void log(String message) {
        String logTag = tag != null ? tag : name.substring(name.lastIndexOf('/') + 1);
        if (Log.isLoggable(logTag, priority)) {
            String line = site != null ? site + ": " + message : message;
            Log.println(priority, logTag, cause != null ? line + "\n" + Log.getStackTraceString(cause) : line);
        }
    }

    /** Logs the format filled with the arguments, as String.format does. */
    public void log(String format, Object... args) {
        log(String.format(format, args));
    }
}
