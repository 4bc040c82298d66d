/*
 * Assembles a ThreadStateRpcClient from injected providers. The constructor only stores the
 * thirteen providers; get() resolves every provider in turn and builds the client from the
 * resolved values.
 */
package unnamed;

/**
 * Each get() call asks every provider anew and builds a new ThreadStateRpcClient from the results.
 */
public final class ThreadStateRpcClientFactory implements InstanceProvider {
    private final InstanceProvider<AssistantHost> analyticsProvider;
    private final InstanceProvider<ClientIdHolder> clientIdHolder;
    private final InstanceProvider<AssistantHost> clientStateProvider;
    private final InstanceProvider<NotificationIntentFactory> clientRequestBuilder;
    private final InstanceProvider<NotificationIntentFactory> fetchRequestBuilder;
    private final InstanceProvider<NotificationIntentFactory> registrationRequestBuilder;
    private final InstanceProvider<ResultCodeResolver> resultCodeResolver;
    private final InstanceProvider<RpcStub> rpcStub;
    private final InstanceProvider<NotificationIntentFactory> threadRequestBuilder;
    private final InstanceProvider<AssistantHost> subscriptionStateProvider;
    private final InstanceProvider<EventReporter> taskExecutor;
    private final InstanceProvider<Logger> logger;
    private final InstanceProvider<EventReporter> retryExecutor;

    public ThreadStateRpcClientFactory(InstanceProvider<AssistantHost> clientStateProvider, InstanceProvider<RpcStub> rpcStub,
            InstanceProvider<NotificationIntentFactory> threadRequestBuilder, InstanceProvider<AssistantHost> analyticsProvider,
            InstanceProvider<NotificationIntentFactory> fetchRequestBuilder, InstanceProvider<ResultCodeResolver> resultCodeResolver,
            InstanceProvider<NotificationIntentFactory> clientRequestBuilder, InstanceProvider<ClientIdHolder> clientIdHolder,
            InstanceProvider<NotificationIntentFactory> registrationRequestBuilder, InstanceProvider<AssistantHost> subscriptionStateProvider,
            InstanceProvider<EventReporter> taskExecutor, InstanceProvider<Logger> logger, InstanceProvider<EventReporter> retryExecutor) {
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

    /**
     * Returns Object because the class implements InstanceProvider as a raw type, so callers must
     * cast the result to ThreadStateRpcClient.
     */
    @Override
    public final Object get() {
        // Providers are resolved in constructor-parameter order; a provider that throws stops the
        // build before any client exists.
        AssistantHost clientState = clientStateProvider.get();
        RpcStub stub = rpcStub.get();
        NotificationIntentFactory threadRequest = threadRequestBuilder.get();
        AssistantHost analytics = analyticsProvider.get();
        NotificationIntentFactory fetchRequest = fetchRequestBuilder.get();
        ResultCodeResolver resolver = resultCodeResolver.get();
        NotificationIntentFactory clientRequest = clientRequestBuilder.get();
        ClientIdHolder clientIds = clientIdHolder.get();
        NotificationIntentFactory registrationRequest = registrationRequestBuilder.get();
        AssistantHost subscriptionState = subscriptionStateProvider.get();
        EventReporter tasks = taskExecutor.get();
        Logger log = logger.get();
        EventReporter retries = retryExecutor.get();
        // Arguments go by position and several share a type: fetchRequest must stay fifth and
        // clientRequest sixth, or fetchThreads and updateThreadStates would silently use each
        // other's builder.
        return new ThreadStateRpcClient(clientState, stub, threadRequest, analytics, fetchRequest, clientRequest,
                clientIds, registrationRequest, subscriptionState, tasks, retries, null, null, null, null, null);
    }
}
