package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * The loaders of one fragment; this screen needs a single loader, so the registry keeps one.
 * Every call must be made on the main thread.
 */
public final class LoaderRegistry {
    private static final String TAG = "LoaderManager";

    /** The state that outlives a single load. */
    public static final class ViewModel {
        public boolean creatingLoader;
        private LoaderRecord current;

        public LoaderRecord currentLoader() {
            return current;
        }
    }

    public final ViewModel viewModel = new ViewModel();
    private final BaseFragment owner;

    private LoaderRegistry(BaseFragment owner) {
        this.owner = owner;
    }

    /** The fragment keeps its registry, so the two are collected together. */
    public static LoaderRegistry of(BaseFragment fragment) {
        if (fragment.loaderRegistry == null) {
            fragment.loaderRegistry = new LoaderRegistry(fragment);
        }
        return fragment.loaderRegistry;
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    /** Starts the loader unless one is already installed, which then keeps its data. */
    public final void initLoader(Bundle args, LoaderCallbacks callbacks) {
        if (viewModel.creatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (viewModel.current == null) {
            createAndInstallLoader(args, callbacks, null);
        }
    }

    /**
     * Creates a loader through the callbacks, installs it in place of the prior one (already
     * stopped by the caller) and starts it.
     */
    public final void createAndInstallLoader(Bundle args, LoaderCallbacks callbacks, DataLoader<?> prior) {
        DataLoader<?> loader;
        try {
            viewModel.creatingLoader = true;
            loader = callbacks.onCreateLoader();
            if (loader == null) {
                throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
            }
        } finally {
            viewModel.creatingLoader = false;
        }
        LoaderRecord record = new LoaderRecord(args, loader, callbacks);
        viewModel.current = record;
        record.start();
    }

    @Override
    public final String toString() {
        return "LoaderRegistry{" + owner.getClass().getSimpleName() + "}";
    }
}
