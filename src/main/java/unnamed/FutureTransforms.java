package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Derives futures from futures: the result of a transform completes when its input does, with the
 * function's value, or with the input's failure or cancellation. The function runs on the given
 * executor.
 */
public final class FutureTransforms {
    private FutureTransforms() {}

    public static <I, O> ObservableFuture<O> transform(final ObservableFuture<I> input,
            final Function<? super I, ? extends O> function, Executor executor) {
        final Task<O> output = Task.create();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                I value;
                try {
                    value = input.get();
                } catch (Exception e) {
                    fail(output, e);
                    return;
                }
                try {
                    output.complete(function.apply(value));
                } catch (RuntimeException e) {
                    output.setException(e);
                }
            }
        }, executor);
        return output;
    }

    /** The function gives a future, whose outcome becomes the outcome of the result. */
    public static <I, O> ObservableFuture<O> transformAsync(final ObservableFuture<I> input,
            final Function<? super I, ? extends ObservableFuture<O>> function, Executor executor) {
        final Task<O> output = Task.create();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                final ObservableFuture<O> next;
                try {
                    next = function.apply(input.get());
                } catch (Exception e) {
                    fail(output, e);
                    return;
                }
                if (next == null) {
                    output.setException(new NullPointerException("The function gave a null future"));
                    return;
                }
                next.addListener(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            output.complete(next.get());
                        } catch (Exception e) {
                            fail(output, e);
                        }
                    }
                }, DirectExecutor.INSTANCE);
            }
        }, executor);
        return output;
    }

    /** Passes a failure on: the cause of an ExecutionException, or a cancellation. */
    private static void fail(Task<?> output, Exception e) {
        if (e instanceof CancellationException) {
            output.cancel(false);
        } else if (e instanceof ExecutionException && e.getCause() instanceof Exception) {
            output.setException((Exception) e.getCause());
        } else if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
            output.setException(e);
        } else {
            output.setException(e);
        }
    }
}
