package unnamed;

/** Fails a call whose credential headers could not be had. */
public interface MetadataFailureListener {
    void fail(RpcStatus status);
}
