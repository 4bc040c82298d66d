/*
 * Makes the preference calls. fetchPreferences builds a request for the account's thread target
 * and calls the stub right away on the caller's thread. scheduleSetPreferences queues the update
 * as a subscription sync on a background thread and only logs a failure.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The preference calls to the notification server: a fetch is made at once; an update is sent
 * later, in the background, as the account's subscriptions.
 */
final class PreferencesRpc implements RpcHelper, RpcScheduler {
  /**
   * Static and single-threaded, so updates from all instances run one at a time, in the order they
   * were queued.
   */
  private static final ExecutorService background = Executors.newSingleThreadExecutor();

  private final ChimeConfig config;
  private final TargetFactory targets;
  private final RpcStub stub;
  private final InstanceProvider<ThreadStateRpc> rpc;

  PreferencesRpc(ChimeConfig config, TargetFactory targets, RpcStub stub, InstanceProvider<ThreadStateRpc> rpc) {
    this.config = config;
    this.targets = targets;
    this.stub = stub;
    this.rpc = rpc;
  }

  @Override
  public RpcResult fetchPreferences(String accountName, List<PreferenceKey> preferenceKeys) {
    MessageBuilder builder = FetchPreferencesRequest.DEFAULT_INSTANCE.createBuilder();
    FetchPreferencesRequest request = (FetchPreferencesRequest) builder.instance;
    // Bit 1 marks clientId as set; bit 2, the target's, is added only after the target is made.
    request.bits |= 1;
    request.clientId = config.clientId;
    try {
      request.target = targets.createThreadTarget(accountName);
      request.bits |= 2;
    } catch (TargetCreationException e) {
      RpcResultBuilder failed = RpcResult.builder();
      failed.error = e;
      failed.setRetryable(true);
      return failed.build();
    }
    // Keys go into a modifiable copy of the list, in the caller's order; an empty key list still
    // sends a request.
    request.keys = ProtoLiteBase.mutableCopy(request.keys);
    for (PreferenceKey key : preferenceKeys) {
      request.keys.add(key.toProto());
    }
    FetchPreferencesRequest built = (FetchPreferencesRequest) builder.build();
    return RpcResult.of(built, stub.fetchPreferences(accountName, built));
  }

  @Override
  public void scheduleSetPreferences(NotificationAccount account, SetPreferencesRequest request) {
    background.execute(() -> {
      RpcResult<SyncSubscriptionsRequest, SyncSubscriptionsResponse> result =
          rpc.get().syncSubscriptions(account.accountName, request, true, RequestOptions.DEFAULT_INSTANCE);
      if (result.isFailure()) {
        Log.w("PreferencesRpc", "Preference update of " + account.accountName + " failed.", result.error);
      }
    });
  }
}
