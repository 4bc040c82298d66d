package unnamed;

/** A call's stream and the listener told when it closes. */
public final class ManagedStream {
    public final CallStreamListener listener;
    private boolean closed;

    public ManagedStream(CallStreamListener listener) {
        this.listener = listener;
    }

    /** Marks the stream closed before its listener is told; throws when it already was. */
    public static void prepareClose(ManagedStream stream) {
        synchronized (stream) {
            if (stream.closed) {
                throw new IllegalStateException("Stream already closed");
            }
            stream.closed = true;
        }
    }
}
