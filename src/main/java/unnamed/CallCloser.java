package unnamed;

/** Closes a call with its final status and trailers. */
public final class CallCloser {
    /** What is closed. */
    public interface Target {
        void close(RpcStatus status, RpcHeaders trailers);
    }

    public final Target call;

    public CallCloser(Target call) {
        this.call = call;
    }
}
