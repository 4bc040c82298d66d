package unnamed;

/** Records the actions taken on notifications. */
public interface ActionLogger {
}
