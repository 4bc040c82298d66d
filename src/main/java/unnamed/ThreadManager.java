package unnamed;

/** Processes threads that arrive. */
public interface ThreadManager {
}
