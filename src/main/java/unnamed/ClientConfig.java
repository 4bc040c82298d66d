package unnamed;

/**
 * Identifies this app to the notification server: its client id and its project number.
 */
public final class ClientConfig {
  public final String clientId;
  public final String projectId;

  public ClientConfig(String clientId, String projectId) {
    this.clientId = clientId;
    this.projectId = projectId;
  }
}
