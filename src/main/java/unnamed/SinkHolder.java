package unnamed;

/**
 * A sink an RpcReply can be made with. Replies send only through an AudioChannelHandler, so one
 * made with this cannot send.
 */
public final class SinkHolder {
    private SinkHolder() {}
}
