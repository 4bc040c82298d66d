package unnamed;

import java.util.concurrent.Executor;

/** The executors continuations run on. */
public final class ContinuationExecutors {
    private ContinuationExecutors() {}

    /** Runs each continuation at once on the thread that completed the task. */
    public static final Executor defaultExecutor = Runnable::run;
}
