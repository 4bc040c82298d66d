package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs loadInBackground on a background thread and delivers the cursor on the main thread. A
 * cursor that arrives after a cancel, or is not delivered, is closed.
 */
public abstract class AsyncCursorLoader extends DataLoader<Cursor> {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AsyncCursorLoader");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Counts loads, so only the latest one delivers. */
    private int generation;

    public AsyncCursorLoader(Context context) {
        super(context);
    }

    public abstract Cursor loadInBackground();

    @Override
    protected final void onStartLoading() {
        final int load = ++generation;
        EXECUTOR.execute(() -> {
            Cursor loaded;
            try {
                loaded = loadInBackground();
            } catch (RuntimeException e) {
                android.util.Log.w("AsyncCursorLoader", "load failed", e);
                // A failed load delivers no data, so the consumer does not wait on.
                loaded = null;
            }
            final Cursor cursor = loaded;
            mainHandler.post(() -> {
                if (load == generation && !abandoned) {
                    deliverResult(cursor);
                } else if (cursor != null) {
                    cursor.close();
                }
            });
        });
    }

    @Override
    public final void cancelLoad() {
        generation++;
    }
}
