package unnamed;

import android.util.Log;

/** Logs the outcome of a request sent to the assistant; kind 2 is the overlay request. */
public final class TaskCallbacks implements FutureOutcomeCallback {
    private final int kind;

    public TaskCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onFailure(Throwable t) {
        Log.w("AssistantIntegClient", kind == 2 ? "Failed to show the assistant overlay" : "Assistant request failed", t);
    }
}
