package unnamed;

import java.util.concurrent.ExecutionException;

/** Holds the connection to the assistant app-integration service while one is made or open. */
public final class AssistantConnector {
    public static final FluentLogger logger = FluentLogger.forName("com/google/android/libraries/assistant/appintegration/AssistantConnector");

    /** Unbound: no connection was asked for. */
    public static final int BINDING_STATE_UNBOUND = 0;
    public static final int BINDING_STATE_BINDING = 1;
    public static final int BINDING_STATE_BOUND = 2;

    /** The open connection, or null. */
    public Connection connection;
    /** The connection being made or made; null while unbound. */
    public ObservableFuture<Connection> connectionFuture;
    /**
     * The connection to the service as the connector makes it; a connect follows it. It ends once
     * the service is bound.
     */
    public final Task<Connection> connectorFuture = Task.create();
    /** The connector chosen for the service. */
    public final ConnectorDelegate connector = new ConnectorDelegate();
    /** The kind of the chosen connector, when the remote-call one was chosen; 0 before. */
    public int connectorType;

    public int getBindingState() {
        ObservableFuture<Connection> future = connectionFuture;
        if (future == null) {
            return BINDING_STATE_UNBOUND;
        }
        return future.isDone() ? BINDING_STATE_BOUND : BINDING_STATE_BINDING;
    }

    /** Logs the failure of the operation's future once it is done. */
    public static void logOnFailure(String operation, ObservableFuture<?> future) {
        future.addListener(() -> {
            try {
                future.get();
            } catch (ExecutionException e) {
                logger.severe().withCause(e.getCause()).log("Failed to " + operation);
            } catch (InterruptedException | RuntimeException e) {
                logger.severe().withCause(e).log("Failed to " + operation);
            }
        }, InlineExecutor.INSTANCE);
    }
}
