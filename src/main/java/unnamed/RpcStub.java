/*
 * Wraps NotificationServer.call: each public method names the server call, passes the account name
 * and the request's bytes, and parses the returned bytes into the matching response type through
 * the shared call helper. reportEvent alone passes no account and parses nothing. Errors are
 * caught and returned as ServerReply failures, so callers check the reply instead of catching.
 */
package unnamed;

import com.google.android.libraries.notifications.NotificationServer;

/**
 * The notification server's RPC interface: each call sends the encoded request under the call's
 * name and parses the answer as the call's response message. A failure comes back in the reply,
 * not thrown.
 */
public final class RpcStub {
  /**
   * Package-private, so instances come only from this package; the stub has no fields, so one
   * instance can serve any caller.
   */
  RpcStub() {}

  public ServerReply<FetchThreadsResponse> fetchThreads(String accountName, FetchThreadsRequest request) {
    // The response type's DEFAULT_INSTANCE only tells call which message type the answer is parsed
    // into.
    return call("fetchThreads", accountName, request, FetchThreadsResponse.DEFAULT_INSTANCE);
  }

  public ServerReply<UpdateThreadStatesResponse> updateThreadStates(String accountName, UpdateThreadStatesRequest request) {
    return call("updateThreadStates", accountName, request, UpdateThreadStatesResponse.DEFAULT_INSTANCE);
  }

  public ServerReply<RegisterClientResponse> registerClient(String accountName, RegisterClientRequest request) {
    return call("registerClient", accountName, request, RegisterClientResponse.DEFAULT_INSTANCE);
  }

  public ServerReply<BatchUpdateThreadStateResponse> batchUpdateThreadState(String accountName, BatchUpdateThreadStateRequest request) {
    return call("batchUpdateThreadState", accountName, request, BatchUpdateThreadStateResponse.DEFAULT_INSTANCE);
  }

  public ServerReply<ThreadIdsResponse> sendThreadIds(String accountName, ThreadIdsRequest request) {
    return call("sendThreadIds", accountName, request, ThreadIdsResponse.DEFAULT_INSTANCE);
  }

  public ServerReply<ListThreadStatesResponse> listThreadStates(String accountName, ListThreadStatesRequest request) {
    return call("listThreadStates", accountName, request, ListThreadStatesResponse.DEFAULT_INSTANCE);
  }

  public ServerReply<SyncSubscriptionsResponse> syncSubscriptions(String accountName, SyncSubscriptionsRequest request) {
    return call("syncSubscriptions", accountName, request, SyncSubscriptionsResponse.DEFAULT_INSTANCE);
  }

  public ServerReply<RegisterAccountResponse> registerAccount(String accountName, RegisterAccountRequest request) {
    return call("registerAccount", accountName, request, RegisterAccountResponse.DEFAULT_INSTANCE);
  }

  public ServerReply<SubmitEventsResponse> submitEvents(String accountName, SubmitEventsRequest request) {
    return call("submitEvents", accountName, request, SubmitEventsResponse.DEFAULT_INSTANCE);
  }

  public ServerReply<FetchPreferencesResponse> fetchPreferences(String accountName, FetchPreferencesRequest request) {
    return call("fetchPreferences", accountName, request, FetchPreferencesResponse.DEFAULT_INSTANCE);
  }

  /** Reports are sent without an account; their answer carries nothing, so none is parsed. */
  public ServerReply<Void> reportEvent(ReportEventRequest request) {
    try {
      // The answer bytes are discarded, and a success with a null response is returned whenever
      // the call does not throw.
      NotificationServer.call("reportEvent", null, request.toByteArray());
      return ServerReply.success(null);
    } catch (RuntimeException e) {
      return ServerReply.failure(e);
    }
  }

  /**
   * The bound on R ties the parsed response to responseType's own class, so each public method
   * gets a typed reply.
   */
  private static <R extends ProtoLiteBase<R, ?>> ServerReply<R> call(String method, String accountName,
      ProtoLiteBase<?, ?> request, R responseType) {
    try {
      byte[] answer = NotificationServer.call(method, accountName, request.toByteArray());
      return ServerReply.success(ProtoLiteBase.parseFrom(responseType, answer));
    } catch (InvalidProtocolBufferException | RuntimeException e) {
      return ServerReply.failure(e);
    }
  }
}
