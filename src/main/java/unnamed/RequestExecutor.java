package unnamed;

/** Runs the library's scheduled requests. */
public interface RequestExecutor {
}
