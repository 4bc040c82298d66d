package unnamed;

/** Implemented by the application: gives the handler of the Tachyon channel. */
public interface PendingMessageHandlerProvider {
    /** Null until the application has finished onCreate. */
    PendingMessageHandler getPendingMessageHandler();
}
