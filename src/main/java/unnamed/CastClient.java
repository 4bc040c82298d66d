package unnamed;

/**
 * A cast session's connection to its device: it connects, starts the receiver app and carries
 * messages on namespaces. Results and incoming messages arrive on the main thread.
 */
public interface CastClient {
  void connect();

  void disconnect();

  /** Starts the receiver app, or joins it when join is set and it runs; gives the session id. */
  ListenableTask<String> launchApplication(String appId, boolean join);

  /** Replaces the callback of namespace; a null callback removes it. */
  void addMessageListener(String namespace, CastMessageCallback callback);

  ListenableTask<Void> sendMessage(String namespace, String message);
}
