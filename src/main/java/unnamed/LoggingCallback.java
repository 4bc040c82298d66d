package unnamed;

import android.util.Log;

/** Logs what came of a log request; kind 1 is a log event sent to the log server. */
public final class LoggingCallback<T> implements ResultCallback {
    private final int kind;

    public LoggingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        if (kind == 1 && Log.isLoggable("ClearcutTransport", Log.DEBUG)) {
            Log.d("ClearcutTransport", "Log event result: " + result);
        }
    }
}
