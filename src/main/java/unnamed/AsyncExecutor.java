package unnamed;

/** Runs thread work off the calling thread. */
public interface AsyncExecutor {
}
