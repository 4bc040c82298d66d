/*
 * Relays the outcome of a void future: success with whatever getResult returns, or an "exception"
 * error carrying the cause's message.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class VoidFutureCallback implements FutureCallback<Void> {

    public VoidFutureCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void complete(Future<Void> future) {
        try {
            Object result = FutureUtils.getResult(future);
            this.result.success(result);
        } catch (ExecutionException e) {
            // The cause must not be null here, since its message is read.
            this.result.error("exception", e.getCause().getMessage(), e);
        }
    }

    final MethodChannel.Result result;
}
