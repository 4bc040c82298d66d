package unnamed;

/**
 * Client of a loader registry: creates the loader and receives its results.
 */
public interface LoaderCallbacks {
    DataLoader<?> onCreateLoader();

    /** Delivered on the main thread. */
    void onLoadFinished(Object data);

    /** The last delivered data is no longer valid and must not be used. */
    void onLoaderReset();
}
