package unnamed;

/** Logs through a Logger2 entry with the source position the caller names. */
public final class LogSupport {
  private LogSupport() {}

  /** The entry, marked with the log site, for a formatted message to follow. */
  public static Logger2.Entry atSite(
      Logger2.Entry entry, String className, String methodName, int line, String file) {
    return entry.withLogSite(className, methodName, line, file);
  }

  public static void logAt(
      Logger2.Entry entry, String message, String className, String methodName, int line, String file) {
    entry.withLogSite(className, methodName, line, file).log(message);
  }
}
