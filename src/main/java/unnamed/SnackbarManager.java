package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The snackbar manager: it times out the snackbar on screen, one at a time. While the user
 * touches the snackbar its timeout is paused, and it starts over when the touch ends.
 */
public final class SnackbarManager {
  private static final SnackbarManager INSTANCE = new SnackbarManager();
  private static final int MSG_TIMEOUT = 0;

  private final Handler handler =
      new Handler(
          Looper.getMainLooper(),
          message -> {
            if (message.what == MSG_TIMEOUT) {
              timeout((SnackbarRecord) message.obj);
              return true;
            }
            return false;
          });

  /** The snackbar on screen; null when none is. */
  SnackbarRecord current;

  private SnackbarManager() {}

  public static SnackbarManager getInstance() {
    return INSTANCE;
  }

  /** Pauses the timeout of the snackbar, if it is the one on screen. */
  public synchronized void pauseTimeout(SnackbarRecord record) {
    if (record == current && !record.paused) {
      record.paused = true;
      handler.removeCallbacksAndMessages(record);
    }
  }

  /** Starts the paused timeout of the snackbar over, if it is the one on screen. */
  public synchronized void restoreTimeoutIfPaused(SnackbarRecord record) {
    if (record == current && record.paused) {
      record.paused = false;
      if (record.durationMillis >= 0) {
        handler.sendMessageDelayed(
            Message.obtain(handler, MSG_TIMEOUT, record), record.durationMillis);
      }
    }
  }

  private synchronized void timeout(SnackbarRecord record) {
    if (record == current) {
      current = null;
      record.dismiss.run();
    }
  }
}
