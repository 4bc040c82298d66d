/*
 * Completion callback for the timed register-and-sync path: success casts the result to
 * ConfigSnapshot and gives it to the listener, which then owns the reply.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel.Result;

final class RegisterAndSyncCallback implements FutureOutcomeCallback {
    final SnapshotListener listener;
    final Result result;

    @Override
    public final void onFailure(Throwable th) {
        // Unlike the untimed path, this error reply carries the Throwable itself as its details.
        this.result.error("Phenotype.registerAndSynchronize", th.getMessage(), th);
    }

    @Override
    public final void onSuccess(Object obj) {
        ConfigSnapshot snapshot = (ConfigSnapshot) obj;
        this.listener.onSnapshot(snapshot);
    }

    RegisterAndSyncCallback(SnapshotListener snapshotListener, Result result) {
        this.listener = snapshotListener;
        this.result = result;
    }
}
