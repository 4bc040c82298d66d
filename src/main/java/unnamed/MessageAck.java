package unnamed;

/** Acknowledges a delivered push message to the messaging service. */
public interface MessageAck {
    void acknowledge();
}
