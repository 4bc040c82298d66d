package unnamed;

/** Sends the library's requests to its server. */
public interface RpcTransport {
  /**
   * Sends the encoded request of the named call for the account, authorised by the account's OAuth
   * token (null when none could be had); returns the server's encoded answer.
   */
  byte[] send(String method, String accountName, String authToken, byte[] request);
}
