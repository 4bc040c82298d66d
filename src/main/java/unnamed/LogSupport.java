package unnamed;

/** Logs through a FluentLogger entry with the source position the caller names. */
public final class LogSupport {
  private LogSupport() {}

  /** The entry, marked with the log site, for a formatted message to follow. */
  public static FluentLogger.Entry atSite(
      FluentLogger.Entry entry, String className, String methodName, int line, String file) {
    return entry.withLogSite(className, methodName, line, file);
  }

  public static void logAt(
      FluentLogger.Entry entry, String message, String className, String methodName, int line, String file) {
    entry.withLogSite(className, methodName, line, file).log(message);
  }
}
