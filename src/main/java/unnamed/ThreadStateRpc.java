/*
 * Declares the calls to the notification server; each one but reportEvent returns an RpcResult
 * typed by its request and response messages, from which callers read isFailure() and error. All
 * but submitEvents and reportEvent take RequestOptions, and ThreadStateService reaches
 * batchUpdateThreadState through an InstanceProvider.
 */
package unnamed;

import java.util.List;

/** The calls the notification library makes to the notification server. */
public interface ThreadStateRpc {
  /**
   * timestampMs is boxed, so null can be passed.
   */
  RpcResult<FetchThreadsRequest, FetchThreadsResponse> fetchThreads(String accountName, Long timestampMs, FetchReason reason, RequestOptions requestOptions);

  RpcResult<UpdateThreadStatesRequest, UpdateThreadStatesResponse> updateThreadStates(String accountName, long timestamp, List<MediaItemType> list, FetchReason requestReason, RequestOptions requestOptions);

  RpcResult<RegisterClientRequest, RegisterClientResponse> registerClient(String accountName, RequestOptions requestOptions);

  /**
   * ThreadStateService passes a one-entry list built from a single update and DEFAULT_INSTANCE
   * options, and only logs a failed result.
   */
  RpcResult<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> batchUpdateThreadState(String accountName, List<ThreadStateEntry> list, RequestOptions requestOptions);

  RpcResult<ThreadIdsRequest, ThreadIdsResponse> sendThreadIds(String accountName, List<String> threadIds, RequestOptions requestOptions);

  RpcResult<ListThreadStatesRequest, ListThreadStatesResponse> listThreadStates(String accountName, List<String> threadIds, RequestOptions requestOptions);

  RpcResult<SyncSubscriptionsRequest, SyncSubscriptionsResponse> syncSubscriptions(String accountName, SetPreferencesRequest preferences, boolean attachTarget, RequestOptions requestOptions);

  RpcResult<RegisterAccountRequest, RegisterAccountResponse> registerAccount(String accountName, RegistrationReason reason, RequestOptions requestOptions);

  RpcResult<SubmitEventsRequest, SubmitEventsResponse> submitEvents(String accountName, List<SubscriptionState> list);

  void reportEvent(String eventId, MediaOptions options);
}
