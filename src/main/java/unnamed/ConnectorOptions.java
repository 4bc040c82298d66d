package unnamed;

/** Options of a connection to the assistant app-integration service; none are set by this app. */
public final class ConnectorOptions {
}
