package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work done on a background thread whose result is then handed back. taskInvoked is set once the
 * work starts and cancelled once it failed.
 */
public abstract class AsyncWork {
    public final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();

    /** Runs on the background thread; what it returns is handed to postResult. */
    public abstract Object doInBackground() throws Exception;

    /** Hands the result (null when the work failed) back to the thread that waits for it. */
    public abstract void postResult(Object result);
}
