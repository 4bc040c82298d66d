/*
 * Runs each task later on the Android main thread by posting it to a Handler on the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
  private static final Handler mainHandler;

  @Override
  public final void execute(Runnable command) {
    mainHandler.post(command);
  }

  static {
    mainHandler = new Handler(Looper.getMainLooper());
  }
}
