package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * Changes the state of an account's threads on the notification server: the update goes out as
 * one batch entry naming the threads' versioned identifiers, with the event that caused it as its
 * action.
 */
final class ThreadStateService implements ThreadStateManager {
  private final InstanceProvider<ThreadStateRpc> rpc;

  ThreadStateService(InstanceProvider<ThreadStateRpc> rpc) {
    this.rpc = rpc;
  }

  @Override
  public void updateThreadState(ResolvedAccount account, MediaOptions update, String eventId, int source, List threads) {
    ThreadStateEntry entry = new ThreadStateEntry(update, eventId, source, (List<MediaItemType>) threads);
    RpcResult<BatchUpdateThreadStateRequest, BatchUpdateThreadStateResponse> result =
        rpc.get().batchUpdateThreadState(account.accountName, Collections.singletonList(entry), RequestOptions.DEFAULT_INSTANCE);
    if (result.isFailure()) {
      Log.w("ThreadStateService", "Thread state update of " + threads + " failed.", result.error);
    }
  }
}
