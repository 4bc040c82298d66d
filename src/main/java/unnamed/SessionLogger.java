package unnamed;

/**
 * The session manager's own side, which keeps the session listeners. A listener is removed with
 * a TypedSessionListener equal to the one it was added with.
 */
public interface SessionLogger {
  void addListener(TypedSessionListener listener);

  void removeListener(TypedSessionListener listener);
}
