package unnamed;

/** Runs wallet calls on the client's connection to the wallet service. */
public final class ApiConnection {
    final WalletApiClient<?> client;

    ApiConnection(WalletApiClient<?> client) {
        this.client = client;
    }

    /** Starts the call; its task completes once the service has answered. */
    public final <R> void enqueue(PendingWalletCall<R> call) {
        call.task = client.execute(call);
    }
}
