package unnamed;

import android.content.Context;

/** Sends requests over HTTPS with its TLS context. */
public final class UrlRpcTransport implements RpcTransport {
  final javax.net.ssl.SSLContext sslContext;
  final ListeningExecutor executor;

  UrlRpcTransport(javax.net.ssl.SSLContext sslContext, ListeningExecutor executor) {
    this.sslContext = sslContext;
    this.executor = executor;
  }
}
