package unnamed;

import android.os.Bundle;

/**
 * The loader installed in a registry, with the callbacks its results go to.
 */
public final class LoaderRecord implements DataLoader.Listener<Object> {
    final Bundle args;
    final DataLoader<Object> loader;
    final LoaderCallbacks callbacks;
    boolean delivered;

    @SuppressWarnings("unchecked")
    LoaderRecord(Bundle args, DataLoader<?> loader, LoaderCallbacks callbacks) {
        this.args = args;
        this.loader = (DataLoader<Object>) loader;
        this.callbacks = callbacks;
    }

    final void start() {
        loader.registerListener(this);
        loader.startLoading();
    }

    @Override
    public final void onLoadComplete(DataLoader<Object> source, Object data) {
        delivered = true;
        callbacks.onLoadFinished(data);
    }

    /**
     * Stops the loader. With reset the callbacks are told their data is gone; without it they keep
     * showing it until the next loader delivers. Returns the stopped loader.
     */
    public final DataLoader<?> destroy(boolean reset) {
        loader.abandon();
        if (reset && delivered) {
            callbacks.onLoaderReset();
        }
        return loader;
    }
}
