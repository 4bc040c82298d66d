package unnamed;

import android.os.Looper;

/**
 * Checks which thread a call runs on.
 */
public final class ThreadChecks {
  private ThreadChecks() {}

  /** Throws IllegalStateException with the message off the main thread. */
  public static void requireMainThread(String message) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException(message);
    }
  }

  /** Throws IllegalStateException on the main thread. */
  public static void checkNotMainThread() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Must not be called on the main application thread");
    }
  }
}
