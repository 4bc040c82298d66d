package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Operations on ObservableFutures. */
public final class ObservableFutures {
    private ObservableFutures() {
    }

    /**
     * A future of the function's result for the input's value, computed on the executor once the
     * input is done. A failed or cancelled input, or a function that throws, fails the result.
     */
    public static <I, O> ObservableFuture<O> transform(ObservableFuture<I> input,
            Function<? super I, ? extends O> function, Executor executor) {
        Task<O> output = Task.create();
        input.addListener(() -> {
            I value;
            try {
                value = input.get();
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                output.setException(cause instanceof Exception ? (Exception) cause : e);
                return;
            } catch (InterruptedException | RuntimeException e) {
                output.setException(e);
                return;
            }
            try {
                output.complete(function.apply(value));
            } catch (RuntimeException e) {
                output.setException(e);
            }
        }, executor);
        return output;
    }
}
