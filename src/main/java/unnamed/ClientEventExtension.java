package unnamed;

/**
 * Wraps the messaging client event that a metrics log entry carries.
 */
public final class ClientEventExtension {
    public final ClientEvent event;

    public ClientEventExtension(ClientEvent event) {
        this.event = event;
    }
}
