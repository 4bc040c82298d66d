package unnamed;

/** A transport that holds calls until it can carry them. */
public interface CallTransport {
    /** Ends the calls still held. */
    void finishPending();

    /** Tells the transport's listener it has terminated. */
    void notifyTerminated();
}
