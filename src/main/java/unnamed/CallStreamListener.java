package unnamed;

/** Told when a call's stream closed, with its status, progress and trailers. */
public interface CallStreamListener {
    void closed(RpcStatus status, StreamProgress progress, RpcHeaders trailers);
}
