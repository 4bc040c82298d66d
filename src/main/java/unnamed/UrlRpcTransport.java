/*
 * Sends a request's bytes for an account and auth token by passing all four arguments to
 * NotificationServer.call and returning its reply bytes unchanged.
 */
package unnamed;

import com.google.android.libraries.notifications.NotificationServer;

/** Sends requests to the notification server, with its TLS context. */
public final class UrlRpcTransport implements RpcTransport {
  final javax.net.ssl.SSLContext sslContext;
  final ListeningExecutor executor;

  UrlRpcTransport(javax.net.ssl.SSLContext sslContext, ListeningExecutor executor) {
    this.sslContext = sslContext;
    this.executor = executor;
  }

  @Override
  public byte[] send(String method, String accountName, String authToken, byte[] request) {
    return NotificationServer.call(method, accountName, authToken, request);
  }
}
