package unnamed;

import java.util.Map;

/**
 * Ends the coalescing of a token request: once the request's task completes, its key is taken
 * out of the holder's map of running requests, so the next call asks again. The task itself is
 * passed on unchanged. Kinds 0 (instance id tokens) and 3 (messaging tokens) do the same.
 */
public final class TaskContinuation implements OnContinuationSuccessListener {
    private final FirebaseComponentHolder holder;
    private final Object key;
    private final int kind;

    public TaskContinuation(FirebaseComponentHolder holder, Object key, int kind, byte[] unused) {
        this.holder = holder;
        this.key = key;
        this.kind = kind;
    }

    public TaskContinuation(FirebaseComponentHolder holder, Object key, int kind, byte[] unused1, byte[] unused2) {
        this(holder, key, kind, unused1);
    }

    @Override
    public ListenableTask then(ListenableTask task) {
        synchronized (holder) {
            ((Map) holder.store).remove(key);
        }
        return task;
    }
}
