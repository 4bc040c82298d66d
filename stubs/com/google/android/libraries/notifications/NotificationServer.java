// Stand-in for the remote notification server the notification library registers devices with and
// reports thread state changes to.
package com.google.android.libraries.notifications;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps what the app sends to the server, in order, and answers nothing of its own: every request
 * is accepted.
 */
public final class NotificationServer {
  /** One request the app sent: its kind, the account it was for, its body and its OAuth token. */
  public static final class Request {
    public final String kind;
    public final String accountName;
    public final Object body;
    /** Null when the request came without one. */
    public final String authToken;

    Request(String kind, String accountName, Object body, String authToken) {
      this.kind = kind;
      this.accountName = accountName;
      this.body = body;
      this.authToken = authToken;
    }

    @Override
    public String toString() {
      return kind + "(" + accountName + "): " + body;
    }
  }

  private static final List<Request> received = new ArrayList<>();

  private NotificationServer() {}

  /** Records the request; kind names the call, such as "register" or "unregister". */
  public static synchronized void send(String kind, String accountName, Object body) {
    received.add(new Request(kind, accountName, body, null));
  }

  /**
   * One call of the server's RPC interface: records the encoded request under the call's name and
   * answers with an empty response message, as the server accepts every request.
   */
  public static byte[] call(String method, String accountName, byte[] request) {
    return call(method, accountName, null, request);
  }

  /** The same, for a request that came with the account's OAuth token. */
  public static synchronized byte[] call(String method, String accountName, String authToken, byte[] request) {
    received.add(new Request(method, accountName, request, authToken));
    return new byte[0];
  }

  /** What was sent so far. */
  public static synchronized List<Request> received() {
    return Collections.unmodifiableList(new ArrayList<>(received));
  }
}
