package unnamed;

/** A call started once the real call it stands for exists. */
public final class DelayedCall {
    public final RpcChannel.Call delegate;

    public DelayedCall(RpcChannel.Call delegate) {
        this.delegate = delegate;
    }
}
