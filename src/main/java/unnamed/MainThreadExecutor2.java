/*
 * Executor that runs each submitted task later on the main thread by posting it to one shared
 * Handler bound to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor2 implements Executor {
    private static final Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public MainThreadExecutor2() {
    }

    @Override
    public final void execute(Runnable command) {
        mainHandler.post(command);
    }
}
