/*
 * Turns a finished future into one listener call: onResponse with the result, or onFailure with
 * the error.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Hands the outcome of a recorded survey event to the request's listener. */
public final class RecordEventCallback implements FutureCallback<Object> {
    private final NetworkCaller caller;
    private final RecordEventRequest request;
    private final ResponseListener listener;

    public RecordEventCallback(NetworkCaller caller, RecordEventRequest request, ResponseListener listener) {
        this.caller = caller;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void complete(Future<Object> future) {
        Object response;
        try {
            response = FutureUtils.getResult(future);
        } catch (ExecutionException e) {
            // An ExecutionException wraps the task's own failure, so the listener gets the cause
            // instead of the wrapper.
            listener.onFailure(e.getCause());
            return;
        } catch (RuntimeException e) {
            listener.onFailure(e);
            return;
        }
        // This call sits outside the try, so an exception thrown by onResponse is not reported
        // again as a failure.
        listener.onResponse(response);
    }
}
