package unnamed;

/** Passes stream events on to another listener. */
public final class ListenerDelegate {
    public final CallStreamListener delegate;

    public ListenerDelegate(CallStreamListener delegate) {
        this.delegate = delegate;
    }
}
