/*
 * Wraps a session callback with a session class and forwards each of six lifecycle events only
 * when the session is an instance of that class, so one callback can be registered per session
 * type. Equality and hashing go by the identity of the callback and the class.
 */
package unnamed;

/**
 * A session listener with the session type it listens to; it hears only of sessions of that
 * type. Equal when both hold the same listener for the same type.
 */
public final class TypedSessionListener {
  private final SessionCallback callback;
  private final Class<?> type;

  public TypedSessionListener(SessionCallback callback, Class<?> type) {
    this.callback = callback;
    this.type = type;
  }

  @SuppressWarnings("unchecked")
  final void onSessionStarting(Object session) {
    // isInstance is false for null, so a null session is dropped; type itself must not be null or
    // every event method throws.
    if (type.isInstance(session)) {
      callback.onSessionStarting(session);
    }
  }

  @SuppressWarnings("unchecked")
  final void onSessionStarted(Object session, String sessionId) {
    if (type.isInstance(session)) {
      callback.onSessionStarted(session, sessionId);
    }
  }

  @SuppressWarnings("unchecked")
  final void onSessionStartFailed(Object session, int error) {
    if (type.isInstance(session)) {
      callback.onSessionStartFailed(session, error);
    }
  }

  @SuppressWarnings("unchecked")
  final void onSessionEnding(Object session) {
    if (type.isInstance(session)) {
      callback.onSessionEnding(session);
    }
  }

  @SuppressWarnings("unchecked")
  final void onSessionEnded(Object session, int error) {
    if (type.isInstance(session)) {
      callback.onSessionEnded(session, error);
    }
  }

  @SuppressWarnings("unchecked")
  final void onSessionSuspended(Object session, int reason) {
    if (type.isInstance(session)) {
      callback.onSessionSuspended(session, reason);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof TypedSessionListener)) {
      return false;
    }
    TypedSessionListener listener = (TypedSessionListener) other;
    return callback == listener.callback && type == listener.type;
  }

  @Override
  public int hashCode() {
    // Uses the callback's identity hash to match equals, which compares callbacks with ==; an
    // overridden hashCode on the callback would not be consistent with that.
    return System.identityHashCode(callback) * 31 + type.hashCode();
  }
}
