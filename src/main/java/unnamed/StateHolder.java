package unnamed;

/**
 * The state of one trace; failed is set when the trace could not be started.
 */
public final class StateHolder {
    public final StateSource source;
    public volatile boolean failed;

    public StateHolder(StateSource source) {
        this.source = source;
    }
}
