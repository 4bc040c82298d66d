package unnamed;

/** Whether each side of a remote call sends one message or a stream of them. */
public enum RpcMethodType {
    UNARY,
    CLIENT_STREAMING,
    SERVER_STREAMING,
    BIDI_STREAMING
}
