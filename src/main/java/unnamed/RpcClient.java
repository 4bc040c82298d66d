/*
 * Bundles a context, a transport map, a token provider and an executor, all set once at
 * construction; the code here only stores them and defines no calls.
 */
package unnamed;

import android.content.Context;
import java.util.Map;

/** Calls the notification server over the registered transports. */
public final class RpcClient {
  final Context context;
  final Map transports;
  final AuthTokenProvider authTokenProvider;
  final ListeningExecutor executor;

  RpcClient(Context context, Map transports, AuthTokenProvider authTokenProvider, ListeningExecutor executor) {
    this.context = context;
    this.transports = transports;
    this.authTokenProvider = authTokenProvider;
    this.executor = executor;
  }
}
