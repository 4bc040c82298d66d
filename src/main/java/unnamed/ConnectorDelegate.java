package unnamed;

/**
 * The connector the assistant connector works through, chosen once it is known whether the
 * assistant supports remote calls: the remote-call one or the bound-service one.
 */
public final class ConnectorDelegate {
    /** The chosen connector; null until one is chosen. */
    public volatile Object delegate;

    public void setDelegate(Object delegate) {
        this.delegate = delegate;
    }
}
