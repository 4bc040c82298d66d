package unnamed;

/** Helpers for the wallet calls of PaymentsPlugin. */
public final class GmsUtils {
    private GmsUtils() {}

    /**
     * A task with the outcome of an enqueued call: its result through mapper, its failure, or
     * its cancellation.
     */
    public static <R> ListenableTask<Object> toTask(PendingWalletCall<R> call, final TaskResultMapper mapper) {
        final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        call.task.addOnCompleteListener(new CompletionListener() {
            @Override
            public void onComplete(ListenableTask task) {
                if (task.isCanceled()) {
                    source.trySetCanceled();
                } else if (task.isSuccessful()) {
                    source.trySetResult(mapper.apply(task.getResult()));
                } else {
                    source.trySetException(task.getException());
                }
            }
        });
        return source.task;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNullWithMessage(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
