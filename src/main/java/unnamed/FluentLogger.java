package unnamed;

import android.util.Log;
import java.util.Locale;

/**
 * A logger named after a class. Each at-level method starts an Entry; the entry's log method
 * writes to the Android log under the simple class name, with the log site and cause if given.
 */
public final class FluentLogger {
  private final String tag;

  private FluentLogger(String className) {
    int slash = Math.max(className.lastIndexOf('/'), className.lastIndexOf('.'));
    String simple = slash >= 0 ? className.substring(slash + 1) : className;
    // Android log tags longer than 23 characters are rejected on older platforms.
    this.tag = simple.length() > 23 ? simple.substring(0, 23) : simple;
  }

  /** className is in internal form, for example "com/example/Foo". */
  public static FluentLogger forClassName(String className) {
    return new FluentLogger(className);
  }

  public static FluentLogger forName(String className) {
    return new FluentLogger(className);
  }

  /** A logger named after the class that calls this. */
  public static FluentLogger getInstance() {
    StackTraceElement[] stack = new Throwable().getStackTrace();
    return new FluentLogger(stack.length > 1 ? stack[1].getClassName() : "Logger2");
  }

  public final Entry severe() {
    return new Entry(tag, Log.ERROR);
  }

  public final Entry atError() {
    return new Entry(tag, Log.ERROR);
  }

  public final Entry atWarning() {
    return new Entry(tag, Log.WARN);
  }

  public final Entry newEntry() {
    return new Entry(tag, Log.INFO);
  }

  public final Entry debug() {
    return new Entry(tag, Log.DEBUG);
  }

  public final Entry atSevere() {
    return new Entry(tag, Log.ERROR);
  }

  public final Entry atInfo() {
    return new Entry(tag, Log.INFO);
  }

  /** Info, the level of entries that name none. */
  public final Entry atDefaultLevel() {
    return new Entry(tag, Log.INFO);
  }

  /** One message on its way to the log; the with methods return this entry. */
  public static class Entry {
    private final String tag;
    private final int level;
    private Throwable cause;
    private String site;

    Entry(String tag, int level) {
      this.tag = tag;
      this.level = level;
    }

    public final Entry withCause(Throwable cause) {
      this.cause = cause;
      return this;
    }

    public final Entry withLogSite(String className, String methodName, int line, String file) {
      this.site = className.replace('/', '.') + "." + methodName + "(" + file + ":" + line + ")";
      return this;
    }

    public final Entry withInjectedLogSite(
        String className, String methodName, int line, String file) {
      return withLogSite(className, methodName, line, file);
    }

    public final Entry withSource(String className, String methodName, int line, String file) {
      return withLogSite(className, methodName, line, file);
    }

    public final void log(String message) {
      write(message);
    }

    public final void log(String format, Object... args) {
      write(String.format(Locale.ROOT, format, args));
    }

    /** Logs the value alone. */
    public final void logValue(boolean value) {
      write(String.valueOf(value));
    }

    public final void logf(String format, Object... args) {
      write(String.format(Locale.ROOT, format, args));
    }

    public final void logFormat(String format, Object... args) {
      write(String.format(Locale.ROOT, format, args));
    }

    private void write(String message) {
      if (!Log.isLoggable(tag, level)) {
        return;
      }
      String text = site == null ? message : message + " [" + site + "]";
      if (cause != null) {
        text = text + "\n" + Log.getStackTraceString(cause);
      }
      Log.println(level, tag, text);
    }
  }
}
