package unnamed;

/**
 * Thrown on purpose to crash the app from Dart. The message is the crash report URL, or null when
 * the caller gave none.
 */
public final class IntentionalCrashException extends RuntimeException {
    public IntentionalCrashException(String crashReportUrl) {
        super(crashReportUrl);
    }
}
