package unnamed;

/** A client of one remote service: its channel and the credentials its calls carry. */
public abstract class StubBase {
    public final RpcChannel channel;
    /** The credentials of the stub's calls; null for none. */
    public final CallCredentials callOptions;

    protected StubBase(RpcChannel channel, CallCredentials callOptions) {
        this.channel = channel;
        this.callOptions = callOptions;
    }

    /** A stub of the same service whose calls carry the credentials. */
    public final StubBase withCredentials(CallCredentials credentials) {
        return build(channel, credentials);
    }

    protected abstract StubBase build(RpcChannel channel, CallCredentials callOptions);
}
