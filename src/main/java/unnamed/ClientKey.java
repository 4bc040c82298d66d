package unnamed;

/**
 * Identifies the client type of one API; keys are compared by identity.
 */
public final class ClientKey {
  public ClientKey() {}
}
