package unnamed;

import java.util.concurrent.Executor;

/** Executors for component event delivery. */
public final class Threading {
    /** Delivers on the thread that publishes the event. */
    public static final Executor EXECUTOR = InlineExecutor.INSTANCE;

    private Threading() {
    }
}
