package unnamed;

import android.util.Log;

/**
 * A logger and its entries in one: atWarning and atDebug start an entry, with adds a value
 * (LogTags.TAG sets the Android log tag), withLogSite names the code, and log writes it.
 */
public final class LogApi {
    private final String name;
    private final int priority;
    private String tag;
    private String site;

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
            Log.println(priority, logTag, site != null ? site + ": " + message : message);
        }
    }
}
