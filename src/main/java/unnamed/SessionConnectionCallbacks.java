package unnamed;

/**
 * Told how the connection of a cast session's client to its device fares.
 */
public abstract class SessionConnectionCallbacks {
  public abstract void onConnected();

  public abstract void onConnectionFailed(int statusCode);

  public abstract void onConnectionSuspended(int reason);

  public abstract void onDisconnected(int statusCode);
}
