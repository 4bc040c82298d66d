package unnamed;

/** The first link of a chain of FutureTransforms steps: the future itself. */
public final class FutureChain {
    private FutureChain() {}

    public static <V> ObservableFuture<V> from(ObservableFuture<V> future) {
        return future;
    }
}
