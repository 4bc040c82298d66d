package unnamed;

/**
 * A client of one Play services API that connects to the service before calls can be made.
 */
public interface ApiClient {
  void connect();

  void disconnect();

  boolean isConnected();
}
