package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import javax.net.ssl.SSLContext;

/**
 * Logging to the Android log, with the thread, process and permission checks that go with it.
 * An instance is a logger named after the class that created it.
 */
public final class Logger {
  private static final String TAG = "Logger";
  private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

  private final FluentLogger named;

  private Logger(FluentLogger named) {
    this.named = named;
  }

  /** A logger named after the class that calls this. */
  public static Logger create() {
    StackTraceElement[] stack = new Throwable().getStackTrace();
    return new Logger(
        FluentLogger.forName(stack.length > 1 ? stack[1].getClassName() : "Logger"));
  }

  public final FluentLogger.Entry info() {
    return named.newEntry();
  }

  public final FluentLogger.Entry warning() {
    return named.atWarning();
  }

  public final FluentLogger.Entry error() {
    return named.atError();
  }

  /** True in the app's main process, whose name has no ":" suffix. */
  public static boolean isPrimaryProcess() {
    String name = null;
    if (Build.VERSION.SDK_INT >= 28) {
      name = Application.getProcessName();
    } else {
      try (FileInputStream in = new FileInputStream("/proc/" + Process.myPid() + "/cmdline")) {
        byte[] buffer = new byte[256];
        int length = in.read(buffer);
        int end = 0;
        while (end < length && buffer[end] != 0) {
          end++;
        }
        name = new String(buffer, 0, end, StandardCharsets.UTF_8);
      } catch (IOException e) {
        name = null;
      }
    }
    return name == null || name.indexOf(':') < 0;
  }

  /** Runs at once when called on the main thread, otherwise posts to it. */
  public static void runOnMainThread(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      MAIN_HANDLER.post(runnable);
    }
  }

  /** Throws IllegalStateException on the main thread. */
  public static void checkBackgroundThread() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Must be called on a background thread");
    }
  }

  /** The same check as checkBackgroundThread. */
  public static void verifyThread() {
    checkBackgroundThread();
  }

  /** Throws SecurityException when this app does not hold the permission. */
  public static void checkPermission(Context context, String permission) {
    if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
      throw new SecurityException("Missing permission: " + permission);
    }
  }

  /** The context for protocol, the default context for null, or null when it is unavailable. */
  public static SSLContext getSslContext(String protocol) {
    try {
      return protocol == null ? SSLContext.getDefault() : SSLContext.getInstance(protocol);
    } catch (NoSuchAlgorithmException e) {
      return null;
    }
  }

  /** The text with every character other than a letter, digit, '.', '_' or '-' made '_'. */
  public static String sanitize(String text) {
    StringBuilder safe = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      boolean plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
          || c == '.' || c == '_' || c == '-';
      safe.append(plain ? c : '_');
    }
    return safe.toString();
  }

  /** Whether messages of the Android log level are written. */
  public static boolean isLoggable(int level) {
    return Log.isLoggable(TAG, level);
  }

  /** The message formatted with args, after the tag in brackets. */
  public static String format(String tag, String format, Object... args) {
    String message = args.length == 0 ? format : String.format(Locale.ROOT, format, args);
    return "[" + tag + "] " + message;
  }

  public static void d(String tag, String format, Object... args) {
    if (isLoggable(Log.DEBUG)) {
      Log.d(tag, format(tag, format, args));
    }
  }

  public static void e(String tag, Throwable error, String format, Object... args) {
    Log.e(tag, format(tag, format, args), error);
  }

  public static void log(String tag, String message) {
    Log.i(tag, message);
  }

  public static void logException(String tag, Throwable error, String message) {
    Log.e(tag, message, error);
  }

  /**
   * The enum number stored in a state field; 0, the unspecified state, for a value that is no
   * enum number.
   */
  public static int readStateOf(int value) {
    return value >= 0 ? value : 0;
  }

  public static int deleteStateOf(int value) {
    return value >= 0 ? value : 0;
  }

  public static int countStateOf(int value) {
    return value >= 0 ? value : 0;
  }

  public static int trayStateOf(int value) {
    return value >= 0 ? value : 0;
  }

  public static int storageModeOf(int value) {
    return value >= 0 ? value : 0;
  }
}
