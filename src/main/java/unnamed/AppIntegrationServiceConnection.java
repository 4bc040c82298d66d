package unnamed;

/**
 * The binding to the assistant's app-integration service: state 3 once a session is open. A
 * failure drops the session and returns to state 0.
 */
public final class AppIntegrationServiceConnection {
    public final MaestroConnector connector;
    public volatile int state;

    public AppIntegrationServiceConnection(MaestroConnector connector) {
        this.connector = connector;
    }

    public void handleFailure() {
        connector.session = null;
        state = 0;
    }
}
