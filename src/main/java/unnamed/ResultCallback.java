package unnamed;

/** Told the outcome of asynchronous work: its result, or what it failed with. */
public interface ResultCallback {
    void onResult(Object result);
}
