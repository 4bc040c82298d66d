package unnamed;

/**
 * Each b() call asks every provider anew and builds a new ThreadStateRpcClient from the results.
 */
public final class ThreadStateRpcClientFactory implements gcx {
    private final gxz<AssistantHost> analyticsProvider;
    private final gxz<ClientIdHolder> clientIdHolder;
    private final gxz<AssistantHost> clientStateProvider;
    private final gxz<NotificationIntentFactory> clientRequestBuilder;
    private final gxz<NotificationIntentFactory> fetchRequestBuilder;
    private final gxz<NotificationIntentFactory> registrationRequestBuilder;
    private final gxz<ResultCodeResolver> resultCodeResolver;
    private final gxz<RpcStub> rpcStub;
    private final gxz<NotificationIntentFactory> threadRequestBuilder;
    private final gxz<AssistantHost> subscriptionStateProvider;
    private final gxz<MemoryFactory> taskExecutor;
    private final gxz<Logger> logger;
    private final gxz<MemoryFactory> retryExecutor;

    /**
     * Parameter order differs from ThreadStateRpcClient's: resultCodeResolver sits between
     * fetchRequestBuilder and clientRequestBuilder.
     */
    public ThreadStateRpcClientFactory(gxz<AssistantHost> clientStateProvider, gxz<RpcStub> rpcStub,
            gxz<NotificationIntentFactory> threadRequestBuilder, gxz<AssistantHost> analyticsProvider,
            gxz<NotificationIntentFactory> fetchRequestBuilder, gxz<ResultCodeResolver> resultCodeResolver,
            gxz<NotificationIntentFactory> clientRequestBuilder, gxz<ClientIdHolder> clientIdHolder,
            gxz<NotificationIntentFactory> registrationRequestBuilder, gxz<AssistantHost> subscriptionStateProvider,
            gxz<MemoryFactory> taskExecutor, gxz<Logger> logger, gxz<MemoryFactory> retryExecutor) {
        this.clientStateProvider = clientStateProvider;
        this.rpcStub = rpcStub;
        this.threadRequestBuilder = threadRequestBuilder;
        this.analyticsProvider = analyticsProvider;
        this.fetchRequestBuilder = fetchRequestBuilder;
        this.resultCodeResolver = resultCodeResolver;
        this.clientRequestBuilder = clientRequestBuilder;
        this.clientIdHolder = clientIdHolder;
        this.registrationRequestBuilder = registrationRequestBuilder;
        this.subscriptionStateProvider = subscriptionStateProvider;
        this.taskExecutor = taskExecutor;
        this.logger = logger;
        this.retryExecutor = retryExecutor;
    }

    @Override
    public final Object b() {
        AssistantHost clientState = clientStateProvider.b();
        RpcStub stub = rpcStub.b();
        NotificationIntentFactory threadRequest = threadRequestBuilder.b();
        AssistantHost analytics = analyticsProvider.b();
        NotificationIntentFactory fetchRequest = fetchRequestBuilder.b();
        ResultCodeResolver resolver = resultCodeResolver.b();
        NotificationIntentFactory clientRequest = clientRequestBuilder.b();
        ClientIdHolder clientIds = clientIdHolder.b();
        NotificationIntentFactory registrationRequest = registrationRequestBuilder.b();
        AssistantHost subscriptionState = subscriptionStateProvider.b();
        MemoryFactory tasks = taskExecutor.b();
        Logger log = logger.b();
        MemoryFactory retries = retryExecutor.b();
        // Arguments follow the client's parameter order, not this class's: fetchRequest comes
        // before clientRequest. Several arguments share a type, so a swap would compile and wire a
        // builder to the wrong method.
        return new ThreadStateRpcClient(clientState, stub, threadRequest, analytics, fetchRequest, clientRequest,
                clientIds, registrationRequest, subscriptionState, tasks, retries, null, null, null, null, null);
    }
}
