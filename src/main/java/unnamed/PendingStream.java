package unnamed;

/** A stream waiting for a transport; failing it closes it with the status. */
public final class PendingStream {
    private final CallStreamListener listener;
    private boolean failed;

    public PendingStream(CallStreamListener listener) {
        this.listener = listener;
    }

    /** Closes the stream with the status; a second call does nothing. */
    public void fail(RpcStatus status) {
        if (failed) {
            return;
        }
        failed = true;
        listener.closed(status, StreamProgress.REFUSED, new RpcHeaders());
    }
}
