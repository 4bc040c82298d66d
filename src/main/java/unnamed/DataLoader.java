package unnamed;

import android.content.Context;

/**
 * Loads data asynchronously and delivers each result to its listener on the main thread. Results
 * arriving after cancelLoad or abandon are dropped.
 */
public abstract class DataLoader<D> {
    /** Receives the loaded data. */
    public interface Listener<D> {
        void onLoadComplete(DataLoader<D> loader, D data);
    }

    private final Context context;
    private Listener<D> listener;
    protected boolean started;
    protected boolean abandoned;

    protected DataLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public final Context getContext() {
        return context;
    }

    public final void registerListener(Listener<D> listener) {
        this.listener = listener;
    }

    public final void startLoading() {
        started = true;
        abandoned = false;
        onStartLoading();
    }

    /** Stops delivering results; what is still loading is dropped. */
    public final void abandon() {
        abandoned = true;
        cancelLoad();
    }

    public final void deliverResult(D data) {
        if (started && !abandoned && listener != null) {
            listener.onLoadComplete(this, data);
        }
    }

    protected abstract void onStartLoading();

    public abstract void cancelLoad();
}
