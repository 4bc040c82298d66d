package unnamed;

/**
 * A connect made once the connector has its connection to the assistant service (kind 2): the
 * connection becomes the connect's result. The parameters the connect was asked with are kept
 * beside it.
 */
public final class ConnectorCall implements Function<Object, Connection> {
    public final ConnectionParams params;
    private final int kind;

    public ConnectorCall(ConnectionParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Connection apply(Object connection) {
        switch (kind) {
            default:
                return (Connection) connection;
        }
    }
}
