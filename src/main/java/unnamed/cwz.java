package unnamed;

import android.os.Build;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** Small helpers shared by the streaming view and by the flag, metrics and assistant code. */
public final class cwz {
    private cwz() {}

    /**
     * A rumble magnitude from the native layer, 0 to 65535, as a vibration amplitude, 0 to 255.
     * For example 65535 gives 255 and 32768 gives 128.
     */
    public static int k(int magnitude) {
        int amplitude = Math.round(magnitude * 255f / 65535f);
        return Math.max(0, Math.min(255, amplitude));
    }

    /** Whether pointer capture and custom pointer icons can be used: API 26 and later. */
    public static boolean l() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** A future that has already finished without a value. */
    public static ObservableFuture<Void> L() {
        Task<Void> task = Task.create();
        task.complete(null);
        return task;
    }

    /** Runs runnable on executor and returns the future of its end. */
    public static Future<?> Q(Runnable runnable, ExecutorService executor) {
        return executor.submit(runnable);
    }

    /**
     * Waits for future's value; an interrupt does not end the wait but is kept for the caller.
     * Throws ExecutionException when the future failed.
     */
    public static <V> V T(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Hands future to callback on executor once it is done. */
    public static <V> void U(final ObservableFuture<V> future, final FutureCallback<V> callback, Executor executor) {
        future.addListener(new Runnable() {
            @Override
            public void run() {
                callback.complete(future);
            }
        }, executor);
    }
}
