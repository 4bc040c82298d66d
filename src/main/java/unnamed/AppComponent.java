/*
 * Wires an object graph for thread notifications once, in the constructor, from a module that
 * supplies the config and the host's optional plugins, then hands results out through the
 * interface getters. Data flows from the context and config through storage, the URL transport and
 * the thread processor, on to notification building and the system tray manager, then to payload
 * handlers, named RPC callbacks, scheduled tasks and the task dispatcher, and finally to the
 * broadcast handlers that getChannelDefinitions returns. Providers such as eventReporterProvider1,
 * futureUtilsProvider and configStoreProvider feed many dependents. Several getters build a new
 * wrapper object on every call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;

import javax.net.ssl.SSLContext;

public final class AppComponent implements ChimeComponent {
  /**
   * Public and raw; each get makes a new AuthTokenManager through SwitchingProvider type 1.
   */
  public final InstanceProvider rawProvider;
  /**
   * Public; built from lifecycleRegistryProvider2 and the config store, so it resolves only once
   * the task dispatcher's delegate has been set at the end of the task wiring.
   */
  public final InstanceProvider<FirebaseComponentHolder> assistantHostProvider6;
  /**
   * Static, so every AppComponent shares it; it holds AbsentValue.INSTANCE, and the storage
   * override, future utils, listening executor and thread listener fields are this same object
   * seen through casts, so those four options are always absent.
   */
  private static final InstanceProvider absentProvider = FixedInstanceProvider.of(AbsentValue.INSTANCE);
  /**
   * Comes from the module; the root that most other providers take.
   */
  private final InstanceProvider<ChimeConfig> chimeConfigProvider;
  /**
   * The Context from the module; the other root of the graph besides the config.
   */
  private final InstanceProvider<Context> contextProvider;
  /**
   * Built from the context; configStoreProvider wraps it, and the config store feeds many
   * callbacks, tasks and handlers below.
   */
  private final InstanceProvider<DefaultConfigStore> defaultConfigStoreProvider;
  private final InstanceProvider<ConfigStore> configStoreProvider;
  private final InstanceProvider<OptionalValue<StorageOverride>> optionalStorageOverrideProvider;
  private final InstanceProvider<AccountStorage> accountStorageProvider1;
  private final InstanceProvider<AccountStorage> accountStorageProvider2;
  /**
   * Built from the context, the config and accountStorageProvider2; threadStorageProvider1,
   * notificationIntentFactoryProvider3, eventReporterProvider2 and threadInterceptorProvider take
   * it.
   */
  private final InstanceProvider<DatabaseHelper> databaseHelperProvider;
  private final InstanceProvider<OptionalValue<FutureUtils>> optionalFutureUtilsProvider;
  /**
   * A FutureUtilsFactory over the absent option; SwitchingProvider type 1 casts the provider it
   * receives here back to FutureUtilsFactory, so this field must keep that class.
   */
  private final InstanceProvider<FutureUtils> futureUtilsProvider;
  private final InstanceProvider<AccountStorage> accountStorageProvider3;
  /**
   * Made from the config by LifecycleSourceFactory; workSchedulerProvider is its only taker,
   * unlike lifecycleRegistryProvider2, which sits on the task dispatcher.
   */
  private final InstanceProvider<LifecycleSource> lifecycleRegistryProvider;
  /**
   * Taken by the thread update task, the refresh task, the restart handler and the task
   * dispatcher.
   */
  private final InstanceProvider<WorkScheduler> workSchedulerProvider;
  /**
   * Built from the context and the config store; the thread update task, the four sync tasks,
   * eventReporterProvider3 and the task dispatcher take it.
   */
  private final InstanceProvider<SyncScheduler> syncSchedulerProvider;
  private final InstanceProvider<OptionalValue<AnalyticsLogger>> optionalAnalyticsLoggerProvider;
  private final InstanceProvider analyticsProvider;
  private final InstanceProvider<ThreadStorage> threadStorageProvider1;
  private final InstanceProvider<FirebaseComponentHolder> assistantHostProvider1;
  private final InstanceProvider<DefaultAuthTokenFetcher> defaultAuthTokenFetcherProvider;
  /**
   * Wraps defaultAuthTokenFetcherProvider; getAuthTokenProvider returns it, and the media manager,
   * device registrar, RPC client, thread update helper, store-target callback and
   * assistantHostProvider7 take it.
   */
  private final InstanceProvider<AuthTokenProvider> authTokenProvider;
  private final InstanceProvider<SSLContext> sslContextProvider;
  private final InstanceProvider<OptionalValue<ListeningExecutor>> optionalListeningExecutorProvider;
  private final InstanceProvider<ListeningExecutor> listeningExecutorProvider;
  private final InstanceProvider<UrlRpcTransport> urlTransportProvider;
  /**
   * Holds one entry, keyed "url"; httpClientProvider and rpcClientProvider both take this map.
   */
  private final InstanceProvider<Map<String, RpcTransport>> httpClientMapProvider;
  private final InstanceProvider<RpcTransport> httpClientProvider;
  private final InstanceProvider mediaManagerProvider;
  /**
   * Built from mediaManagerProvider; the RPC executor and getPreferencesApi read it.
   */
  private final InstanceProvider<RpcStub> mediaFetcherProvider;
  private final InstanceProvider<DefaultThreadMetadataStore> defaultThreadMetadataStoreProvider;
  /**
   * Taken by the thread processor, eventReporterProvider1, the notification builder and the system
   * tray manager.
   */
  private final InstanceProvider<ThreadMetadataStore> threadMetadataStoreProvider;
  private final InstanceProvider<OptionalValue<ThreadListener>> optionalThreadListenerProvider;
  /**
   * Raw; a ThreadStateFactory built over two empty sets and fed to threadProcessorProvider.
   */
  private final InstanceProvider threadStateFactoryProvider;
  private final InstanceProvider<AccountStorage> accountStorageProvider4;
  private final InstanceProvider<ThreadProcessor> threadProcessorProvider;
  private final InstanceProvider threadProcessorTaskProvider;
  private final InstanceProvider threadStorageProvider2;
  private final InstanceProvider<NotificationIntentFactory> notificationIntentFactoryProvider1;
  private final InstanceProvider<ResultCodeResolver> resultCodeResolverProvider;
  private final InstanceProvider<NotificationIntentFactory> notificationIntentFactoryProvider2;
  private final InstanceProvider threadStorageProvider3;
  private final InstanceProvider<NotificationIntentFactory> notificationIntentFactoryProvider3;
  private final InstanceProvider threadStorageProvider4;
  private final InstanceProvider<TimeSource> timeSourceProvider;
  private final InstanceProvider<ExecutorService> executorServiceProvider;
  private final InstanceProvider<DefaultNotificationRenderer> notificationRendererProvider;
  private final InstanceProvider<EventReporter> eventReporterProvider1;
  private final InstanceProvider<EventReporter> eventReporterProvider2;
  private final InstanceProvider<Logger> connectivityCheckerProvider;
  private final InstanceProvider<ThreadStateRpc> rpcExecutorProvider;
  /**
   * Comes from SwitchProvider(4), not from the module.
   */
  private final InstanceProvider<OptionalValue<NotificationRenderer>> optionalRenderPluginProvider;
  /**
   * The host's thread interceptor option from the module; the system tray manager and both payload
   * handlers take it, and getHostThreadInterceptor unwraps it.
   */
  private final InstanceProvider<OptionalValue<ThreadInterceptor>> optionalFilterPluginProvider;
  private final InstanceProvider<PendingIntentHelper> pendingIntentHelperProvider;
  private final InstanceProvider<OptionalValue<NotificationClickIntentProvider>> optionalIntentPluginProvider;
  private final InstanceProvider<NotificationIntentFactory> notificationIntentFactoryProvider4;
  private final InstanceProvider<DeviceRegistrar> deviceRegistrarProvider;
  private final InstanceProvider<RegistrationClient> registrationClientProvider;
  private final InstanceProvider<FirebaseComponentHolder> assistantHostProvider2;
  private final InstanceProvider<RpcClient> rpcClientProvider;
  private final InstanceProvider<FirebaseComponentHolder> assistantHostProvider3;
  private final InstanceProvider<NotificationBuilder> notificationBuilderProvider;
  private final InstanceProvider<NotificationBuilderHolder> notificationBuilderHolderProvider;
  private final InstanceProvider<ValueSupplier> valueSupplierProvider1;
  private final InstanceProvider<AccountStorage> accountStorageProvider5;
  private final InstanceProvider<SystemTrayManager> systemTrayManagerProvider;
  private final InstanceProvider<OptionalValue<NotificationEventHandler>> optionalUpdatePluginProvider;
  private final InstanceProvider<FirebaseComponentHolder> assistantHostProvider4;
  private final InstanceProvider<FirebaseComponentHolder> assistantHostProvider5;
  /**
   * One provider handed to both threadUpdaterProvider and the twelve-input message handler, so
   * both draw their lock from the same source.
   */
  private final InstanceProvider<Lock> lockProvider;
  private final InstanceProvider threadUpdaterProvider;
  private final InstanceProvider threadUpdateHelperProvider;
  private final InstanceProvider threadUpdateTaskProvider;
  /**
   * A DelegatingProvider with no delegate at first: the dispatcher depends on the RPC tasks, which
   * reach back to it through the callback map, storeTargetCallbackProvider and
   * lifecycleRegistryProvider2.
   */
  private final InstanceProvider<TaskDispatcher> taskDispatcherProvider;
  private final InstanceProvider<LifecycleSource> lifecycleRegistryProvider2;
  private final InstanceProvider<PayloadHandlerV1> payloadHandlerV1Provider;
  private final InstanceProvider<PayloadHandlerV2> payloadHandlerV2Provider;
  /**
   * Keyed by the Integer values 1 and 2, which map to payloadHandlerV1Provider and
   * payloadHandlerV2Provider.
   */
  private final InstanceProvider<Map<Integer, PayloadHandler>> payloadHandlerMapProvider;
  private final InstanceProvider<ValueSupplier> valueSupplierProvider2;
  /**
   * Raw; taken by the latest-threads and updated-threads callbacks, the click handler, the
   * lifecycle tracker, the system tray handler, the twelve-input message handler and rawProvider.
   */
  private final InstanceProvider messageReceiverProvider;
  private final InstanceProvider<AccountStorage> accountStorageProvider6;
  private final InstanceProvider<AccountStorage> accountStorageProvider7;
  private final InstanceProvider fetchLatestThreadsCallbackProvider;
  private final InstanceProvider fetchUpdatedThreadsCallbackProvider;
  private final InstanceProvider batchUpdateThreadStateCallbackProvider;
  private final InstanceProvider storeTargetCallbackProvider;
  private final InstanceProvider removeTargetCallbackProvider;
  private final InstanceProvider setUserPreferenceCallbackProvider;
  /**
   * Six callbacks keyed by name; every RPC task and every sync task takes this map.
   */
  private final InstanceProvider<Map<String, RpcCallback>> rpcCallbackMapProvider;
  private final InstanceProvider<ScheduledRpcTask> scheduledRpcTaskProvider;
  private final InstanceProvider<AccountRpcTask> accountRpcTaskProvider;
  private final InstanceProvider<PeriodicRpcTask> periodicRpcTaskProvider;
  private final InstanceProvider<BackgroundRpcTask> backgroundRpcTaskProvider;
  private final InstanceProvider<ScheduledSyncTask> scheduledSyncTaskProvider;
  private final InstanceProvider<RetrySyncTask> retrySyncTaskProvider;
  private final InstanceProvider<DelayedSyncTask> delayedSyncTaskProvider;
  private final InstanceProvider<DeferredSyncTask> deferredSyncTaskProvider;
  private final InstanceProvider<CategoryHolder> categoryHolderProvider2;
  private final InstanceProvider<NotificationPresenter> notificationPresenterProvider;
  private final InstanceProvider<ValueSupplier> valueSupplierProvider3;
  private final InstanceProvider<EventReporter> eventReporterProvider3;
  private final InstanceProvider<DefaultThreadInterceptor> threadInterceptorProvider;
  /**
   * Public; derived from notificationPresenterProvider and fed to the account, block-state,
   * locale, time-zone, message and restart handlers.
   */
  public final InstanceProvider<CategoryHolder> categoryHolderProvider;
  private final InstanceProvider notificationClickHandlerProvider;
  private final InstanceProvider<RegistrationEventDispatcher> registrationEventDispatcherProvider;
  private final InstanceProvider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;
  private final InstanceProvider<ResultCodeResolver> resultCodeResolverProvider2;
  private final InstanceProvider<AccountChangedHandler> accountChangedHandlerProvider;
  private final InstanceProvider<StateChangedHandler> stateChangedHandlerProvider1;
  private final InstanceProvider<FirebaseComponentHolder> assistantHostProvider7;
  private final InstanceProvider<GcmMessageHandler> gcmMessageHandlerProvider;
  private final InstanceProvider<StateChangedHandler> stateChangedHandlerProvider2;
  private final InstanceProvider<StateChangedHandler> stateChangedHandlerProvider3;
  private final InstanceProvider<RefreshTask> refreshTaskProvider;
  private final InstanceProvider<RestartHandler> restartHandlerProvider;
  private final InstanceProvider<SystemTrayHandler> systemTrayHandlerProvider;
  /**
   * Comes from the module; getDevicePayloadProvider unwraps it.
   */
  private final InstanceProvider<OptionalValue<DevicePayloadProvider>> optionalDevicePayloadProvider;
  /** This component as its callers name the graph: the holder of the registration syncer. */
  public final AppComponent graph = this;
  /**
   * The local notification API (a LocalNotificationApi), made on each get from the thread
   * processor, the thread database and the device's accounts.
   */
  public final InstanceProvider receiptRecorderProvider;
  /** What a thread state update from Dart needs: the account lookup and the server's thread state calls. */
  public final InstanceProvider<ThreadStateUpdater> threadStateUpdaterProvider;

  /**
   * Only wires providers: no line here calls get, and the two lambdas at the end run their gets
   * only when invoked. Each statement passes providers assigned above it, so a new provider must
   * come after everything it takes; the single cycle runs through taskDispatcherProvider.
   */
  public AppComponent(ChimeModule impl) {
    // The module is the source of the config here and of each host option below that passes impl:
    // the analytics logger, thread interceptor, intent plugin, update plugin and device payload.
    this.chimeConfigProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(impl, 6));
    this.contextProvider = new ContextProvider(impl);
    this.defaultConfigStoreProvider = (InstanceProvider<DefaultConfigStore>) (InstanceProvider) new SingleSourceProvider(this.contextProvider, 0);
    this.configStoreProvider = ScopedProviders.singleton((InstanceProvider) this.defaultConfigStoreProvider);
    this.optionalStorageOverrideProvider = (InstanceProvider<OptionalValue<StorageOverride>>) absentProvider;
    this.accountStorageProvider1 = (InstanceProvider<AccountStorage>) (InstanceProvider) new SingleSourceProvider(this.optionalStorageOverrideProvider, 13);
    this.accountStorageProvider2 = ScopedProviders.singleton((InstanceProvider) this.accountStorageProvider1);
    this.databaseHelperProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider(this.contextProvider, (InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.accountStorageProvider2, 0));
    this.optionalFutureUtilsProvider = (InstanceProvider<OptionalValue<FutureUtils>>) (InstanceProvider) this.optionalStorageOverrideProvider;
    this.futureUtilsProvider = (InstanceProvider<FutureUtils>) (InstanceProvider) new FutureUtilsFactory(this.optionalFutureUtilsProvider);
    this.accountStorageProvider3 = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(this.configStoreProvider, 11));
    this.lifecycleRegistryProvider = (InstanceProvider<LifecycleSource>) (InstanceProvider) new LifecycleSourceFactory(this.chimeConfigProvider);
    this.workSchedulerProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider(this.contextProvider, (InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.lifecycleRegistryProvider, 18, (boolean[][][]) null));
    this.syncSchedulerProvider = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider(this.contextProvider, (InstanceProvider) this.configStoreProvider, 2));
    this.optionalAnalyticsLoggerProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(impl, 7));
    this.analyticsProvider = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider(this.optionalAnalyticsLoggerProvider, (InstanceProvider) this.chimeConfigProvider, 12));
    // The thread database that getThreadStorage returns; threadStorageProvider2 to 4 and
    // assistantHostProvider1 are each built from it and the config.
    this.threadStorageProvider1 = ScopedProviders.singleton((InstanceProvider) new FourSourceProvider(this.contextProvider, (InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.databaseHelperProvider, this.analyticsProvider, 4));
    this.assistantHostProvider1 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider(this.chimeConfigProvider, (InstanceProvider) this.threadStorageProvider1, 9, (short[]) null));
    this.defaultAuthTokenFetcherProvider = (InstanceProvider<DefaultAuthTokenFetcher>) (InstanceProvider) new TwoSourceProvider(this.contextProvider, (InstanceProvider) this.futureUtilsProvider, 19);
    this.authTokenProvider = ScopedProviders.singleton((InstanceProvider) this.defaultAuthTokenFetcherProvider);
    this.sslContextProvider = ScopedProviders.singleton((InstanceProvider) SslContextFactory.INSTANCE);
    this.optionalListeningExecutorProvider = (InstanceProvider<OptionalValue<ListeningExecutor>>) (InstanceProvider) this.optionalFutureUtilsProvider;
    this.listeningExecutorProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(this.optionalListeningExecutorProvider, 19));
    this.urlTransportProvider = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider(this.sslContextProvider, (InstanceProvider) this.listeningExecutorProvider, 18));
    // Only the "url" transport is registered, and the map is sized for that single entry.
    Map urlTransportMap = ProviderMaps.newLinkedHashMap(1);
    urlTransportMap.put("url", this.urlTransportProvider);
    this.httpClientMapProvider = (InstanceProvider<Map<String, RpcTransport>>) ProviderMaps.mapProvider(urlTransportMap);
    // Built from the transport map; mediaManagerProvider and deviceRegistrarProvider take it.
    this.httpClientProvider = (InstanceProvider<RpcTransport>) (InstanceProvider) new SingleSourceProvider(this.httpClientMapProvider, 5);
    this.mediaManagerProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.authTokenProvider, (InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.httpClientProvider, 17, (int[][][]) null));
    this.mediaFetcherProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceFactory(this.mediaManagerProvider, 2));
    this.defaultThreadMetadataStoreProvider = (InstanceProvider<DefaultThreadMetadataStore>) (InstanceProvider) new TwoSourceProvider(this.contextProvider, (InstanceProvider) this.chimeConfigProvider, 17);
    this.threadMetadataStoreProvider = ScopedProviders.singleton((InstanceProvider) this.defaultThreadMetadataStoreProvider);
    this.optionalThreadListenerProvider = (InstanceProvider<OptionalValue<ThreadListener>>) (InstanceProvider) this.optionalListeningExecutorProvider;
    this.threadStateFactoryProvider = (InstanceProvider) new ThreadStateFactory(EmptySetFactory.EMPTY, EmptySetFactory.EMPTY);
    this.accountStorageProvider4 = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(this.contextProvider, 15));
    // The thread processor takes the context, the config, the module's analytics logger option,
    // the thread metadata store, the always-absent thread listener option, the thread state
    // factory and accountStorageProvider4; notificationIntentFactoryProvider1 and 2 and
    // resultCodeResolverProvider take it together with the thread database.
    this.threadProcessorProvider = ScopedProviders.singleton((InstanceProvider) new SevenSourceProvider(this.contextProvider, (InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.optionalAnalyticsLoggerProvider, (InstanceProvider) this.threadMetadataStoreProvider, (InstanceProvider) this.optionalThreadListenerProvider, this.threadStateFactoryProvider, (InstanceProvider) this.accountStorageProvider4, 2, (char[]) null));
    this.threadProcessorTaskProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.threadStorageProvider1, (InstanceProvider) this.threadProcessorProvider, 2, (char[]) null));
    this.threadStorageProvider2 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider(this.chimeConfigProvider, (InstanceProvider) this.threadStorageProvider1, 10, (int[]) null));
    this.notificationIntentFactoryProvider1 = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.threadProcessorProvider, (InstanceProvider) this.threadStorageProvider1, 3, (short[]) null));
    this.resultCodeResolverProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.threadProcessorProvider, (InstanceProvider) this.threadStorageProvider1, 4, (int[]) null));
    this.notificationIntentFactoryProvider2 = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.threadProcessorProvider, (InstanceProvider) this.threadStorageProvider1, 5, (boolean[]) null));
    this.threadStorageProvider3 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider(this.chimeConfigProvider, (InstanceProvider) this.threadStorageProvider1, 11, (boolean[]) null));
    this.notificationIntentFactoryProvider3 = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.databaseHelperProvider, (InstanceProvider) this.threadStorageProvider1, 6, (float[]) null));
    this.threadStorageProvider4 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider(this.chimeConfigProvider, (InstanceProvider) this.threadStorageProvider1, 13, (float[]) null));
    this.timeSourceProvider = ScopedProviders.singleton((InstanceProvider) TimeSourceFactory.INSTANCE);
    this.executorServiceProvider = (InstanceProvider<ExecutorService>) (InstanceProvider) new SwitchProvider(3);
    this.notificationRendererProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(this.contextProvider, 4));
    // getEventReporter returns this reporter, and many providers below take it.
    this.eventReporterProvider1 = ScopedProviders.singleton((InstanceProvider) new EightSourceProvider(this.contextProvider, (InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.futureUtilsProvider, (InstanceProvider) this.threadStorageProvider1, (InstanceProvider) this.threadProcessorProvider, (InstanceProvider) this.timeSourceProvider, (InstanceProvider) this.threadMetadataStoreProvider, (InstanceProvider) this.notificationRendererProvider, 1, (byte[]) null));
    // Goes through SwitchingProvider's short[] constructor, which reorders the six arguments: the
    // config lands in first and eventReporterProvider1 in second, and type 3 builds a new
    // EventReporter from them and the other four.
    this.eventReporterProvider2 = ScopedProviders.singleton((InstanceProvider) new SwitchingProvider((InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.databaseHelperProvider, (InstanceProvider) this.threadProcessorProvider, (InstanceProvider) this.threadStorageProvider1, this.analyticsProvider, (InstanceProvider) this.eventReporterProvider1, 3, (short[]) null));
    this.connectivityCheckerProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider((InstanceProvider) this.chimeConfigProvider, 14));
    // Takes thirteen providers: the thread database views, the intent factories, the result code
    // resolver, the media fetcher, both event reporters and connectivityCheckerProvider. The RPC
    // and sync tasks, the payload dispatcher, the registration event dispatcher, getPreferencesApi
    // and each ThreadStateUpdater take it.
    this.rpcExecutorProvider = ScopedProviders.singleton((InstanceProvider) new ThreadStateRpcClientFactory((InstanceProvider) this.assistantHostProvider1, (InstanceProvider) this.mediaFetcherProvider, this.threadProcessorTaskProvider, this.threadStorageProvider2, (InstanceProvider) this.notificationIntentFactoryProvider1, (InstanceProvider) this.resultCodeResolverProvider, (InstanceProvider) this.notificationIntentFactoryProvider2, this.threadStorageProvider3, (InstanceProvider) this.notificationIntentFactoryProvider3, this.threadStorageProvider4, (InstanceProvider) this.eventReporterProvider2, (InstanceProvider) this.connectivityCheckerProvider, (InstanceProvider) this.eventReporterProvider1));
    this.optionalRenderPluginProvider = ScopedProviders.singleton((InstanceProvider) new SwitchProvider(4));
    this.optionalFilterPluginProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(impl, 9));
    this.pendingIntentHelperProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(this.contextProvider, 12));
    this.optionalIntentPluginProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(impl, 8));
    // Uses the host's intent plugin option; the notification builder and the system tray manager
    // both take it.
    this.notificationIntentFactoryProvider4 = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider(this.contextProvider, (InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.optionalIntentPluginProvider, 14));
    // Takes httpClientProvider and authTokenProvider; getDeviceRegistrar, getAccountApi,
    // getThreadApi and getRegistrationSyncer all read it.
    this.deviceRegistrarProvider = ScopedProviders.singleton((InstanceProvider) new FiveSourceProvider(this.contextProvider, (InstanceProvider) this.httpClientProvider, (InstanceProvider) this.authTokenProvider, (InstanceProvider) this.notificationRendererProvider, (InstanceProvider) this.eventReporterProvider1, 3, (short[]) null));
    this.registrationClientProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider((InstanceProvider) this.deviceRegistrarProvider, 18));
    this.assistantHostProvider2 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider(this.contextProvider, (InstanceProvider) this.registrationClientProvider, 8));
    this.rpcClientProvider = ScopedProviders.singleton((InstanceProvider) new FourSourceProvider(this.contextProvider, (InstanceProvider) this.httpClientMapProvider, (InstanceProvider) this.authTokenProvider, (InstanceProvider) this.listeningExecutorProvider, 6, (int[]) null));
    this.assistantHostProvider3 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider(this.contextProvider, (InstanceProvider) this.rpcClientProvider, 20, (byte[][]) null));
    // Gathers the pending intent helper, the intent factory, the registration client and RPC
    // client holders (assistantHostProvider2 and 3) and the metadata store;
    // notificationBuilderHolderProvider wraps it for the system tray manager.
    this.notificationBuilderProvider = ScopedProviders.singleton((InstanceProvider) new EightSourceProvider(this.contextProvider, (InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.pendingIntentHelperProvider, (InstanceProvider) this.notificationIntentFactoryProvider4, (InstanceProvider) this.assistantHostProvider2, (InstanceProvider) this.assistantHostProvider3, (InstanceProvider) this.threadMetadataStoreProvider, (InstanceProvider) this.eventReporterProvider1, 0));
    this.notificationBuilderHolderProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider((InstanceProvider) this.notificationBuilderProvider, 17));
    this.valueSupplierProvider1 = ScopedProviders.singleton((InstanceProvider) new FourSourceProvider(this.contextProvider, (InstanceProvider) this.configStoreProvider, (InstanceProvider) this.eventReporterProvider1, (InstanceProvider) this.futureUtilsProvider, 1, (byte[]) null));
    this.accountStorageProvider5 = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(this.valueSupplierProvider1, 2));
    // Eleven inputs, with EmptyMapFactory.EMPTY in the tenth slot, the render option from
    // SwitchProvider(4) and the host's filter option.
    this.systemTrayManagerProvider = ScopedProviders.singleton((InstanceProvider) new ElevenSourceProvider(this.contextProvider, (InstanceProvider) this.optionalRenderPluginProvider, (InstanceProvider) this.optionalFilterPluginProvider, (InstanceProvider) this.notificationBuilderHolderProvider, (InstanceProvider) this.accountStorageProvider5, (InstanceProvider) this.threadMetadataStoreProvider, (InstanceProvider) this.notificationIntentFactoryProvider4, (InstanceProvider) this.eventReporterProvider1, (InstanceProvider) this.chimeConfigProvider, EmptyMapFactory.EMPTY, (InstanceProvider) this.futureUtilsProvider, 0));
    this.optionalUpdatePluginProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(impl, 10));
    this.optionalDevicePayloadProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(impl, 21));
    this.assistantHostProvider4 = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(this.contextProvider, 3));
    this.assistantHostProvider5 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider((InstanceProvider) this.assistantHostProvider4, (InstanceProvider) this.futureUtilsProvider, 0));
    this.lockProvider = ScopedProviders.singleton((InstanceProvider) LockFactory.INSTANCE);
    // Takes the system tray manager, an empty set, the host's update plugin option,
    // assistantHostProvider5 and the shared lockProvider; the update helper, the latest-threads
    // callback and the payload dispatcher build on it.
    this.threadUpdaterProvider = ScopedProviders.singleton((InstanceProvider) new SevenSourceProvider((InstanceProvider) this.systemTrayManagerProvider, (InstanceProvider) EmptySetFactory.EMPTY, (InstanceProvider) this.optionalUpdatePluginProvider, (InstanceProvider) this.eventReporterProvider1, (InstanceProvider) this.assistantHostProvider5, (InstanceProvider) this.futureUtilsProvider, (InstanceProvider) this.lockProvider, 0));
    this.threadUpdateHelperProvider = ScopedProviders.singleton((InstanceProvider) new FourSourceProvider(this.threadUpdaterProvider, (InstanceProvider) this.eventReporterProvider1, (InstanceProvider) this.authTokenProvider, (InstanceProvider) this.futureUtilsProvider, 2, (char[]) null));
    // Pairs the sync scheduler and config store with the update helper and the work scheduler;
    // getAccountManager lists this task first.
    this.threadUpdateTaskProvider = ScopedProviders.singleton((InstanceProvider) new FiveSourceProvider((InstanceProvider) this.syncSchedulerProvider, (InstanceProvider) this.configStoreProvider, this.threadUpdateHelperProvider, (InstanceProvider) this.workSchedulerProvider, (InstanceProvider) this.futureUtilsProvider, 2, (char[]) null));
    // Filled in below, once the tasks that depend on it exist.
    this.taskDispatcherProvider = new DelegatingProvider<>();
    // Built over the still-empty taskDispatcherProvider, which holds only as long as nothing reads
    // it before setDelegate runs below.
    this.lifecycleRegistryProvider2 = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider((InstanceProvider) this.taskDispatcherProvider, 16));
    this.payloadHandlerV1Provider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider(this.contextProvider, (InstanceProvider) this.optionalFilterPluginProvider, (InstanceProvider) this.eventReporterProvider1, 13, (byte[][][]) null));
    // Takes the system tray manager where V1 takes the context; both take the host's filter option
    // and eventReporterProvider1.
    this.payloadHandlerV2Provider = (InstanceProvider<PayloadHandlerV2>) (InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.systemTrayManagerProvider, (InstanceProvider) this.optionalFilterPluginProvider, (InstanceProvider) this.eventReporterProvider1, 15, (char[][][]) null);
    Map payloadHandlerMap = ProviderMaps.newLinkedHashMap(2);
    // Keys are autoboxed Integers, so a lookup must pass an Integer 1 or 2; a Long or a String
    // finds nothing.
    payloadHandlerMap.put(1, this.payloadHandlerV1Provider);
    payloadHandlerMap.put(2, this.payloadHandlerV2Provider);
    this.payloadHandlerMapProvider = ProviderMaps.mapProvider(payloadHandlerMap);
    // Combines the RPC executor, lifecycleRegistryProvider2, the thread updater and the handler
    // map; the message receiver takes it next, so the receiver also waits on the dispatcher
    // delegate.
    this.valueSupplierProvider2 = new PayloadDispatcherFactory((InstanceProvider) this.rpcExecutorProvider, (InstanceProvider) this.lifecycleRegistryProvider2, this.threadUpdaterProvider, (InstanceProvider) this.payloadHandlerMapProvider);
    this.messageReceiverProvider = ScopedProviders.singleton((InstanceProvider) new FourSourceProvider((InstanceProvider) this.notificationRendererProvider, this.threadUpdateHelperProvider, this.threadUpdateTaskProvider, (InstanceProvider) this.valueSupplierProvider2, 3));
    this.accountStorageProvider6 = (InstanceProvider<AccountStorage>) (InstanceProvider) new TwoSourceProvider((InstanceProvider) this.valueSupplierProvider1, (InstanceProvider) this.futureUtilsProvider, 3, (byte[]) null);
    this.accountStorageProvider7 = ScopedProviders.singleton((InstanceProvider) this.accountStorageProvider6);
    this.fetchLatestThreadsCallbackProvider = ScopedProviders.singleton((InstanceProvider) new SevenSourceProvider(this.messageReceiverProvider, (InstanceProvider) this.configStoreProvider, (InstanceProvider) this.accountStorageProvider7, this.threadUpdaterProvider, (InstanceProvider) this.eventReporterProvider1, (InstanceProvider) EmptySetFactory.EMPTY, (InstanceProvider) this.futureUtilsProvider, 3, (short[]) null));
    this.fetchUpdatedThreadsCallbackProvider = ScopedProviders.singleton((InstanceProvider) new FourSourceProvider(this.messageReceiverProvider, (InstanceProvider) this.configStoreProvider, (InstanceProvider) this.eventReporterProvider1, (InstanceProvider) this.futureUtilsProvider, 5, (short[]) null));
    this.batchUpdateThreadStateCallbackProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.configStoreProvider, (InstanceProvider) this.systemTrayManagerProvider, (InstanceProvider) this.eventReporterProvider1, 12, (float[][]) null));
    // Takes lifecycleRegistryProvider2, which closes the loop back to the task dispatcher.
    this.storeTargetCallbackProvider = ScopedProviders.singleton((InstanceProvider) new FourSourceProvider((InstanceProvider) this.configStoreProvider, (InstanceProvider) this.authTokenProvider, (InstanceProvider) this.futureUtilsProvider, (InstanceProvider) this.lifecycleRegistryProvider2, 7, (boolean[]) null));
    this.removeTargetCallbackProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceFactory((InstanceProvider) this.configStoreProvider, 0));
    // Wraps the shared Providers.factory; the only callback that takes no inputs from this
    // component.
    this.setUserPreferenceCallbackProvider = ScopedProviders.singleton((InstanceProvider) Providers.factory);
    // Lookups must match these six key strings exactly as written.
    Map callbackMap = ProviderMaps.newLinkedHashMap(6);
    callbackMap.put("FetchLatestThreadsCallback", this.fetchLatestThreadsCallbackProvider);
    callbackMap.put("FetchUpdatedThreadsCallback", this.fetchUpdatedThreadsCallbackProvider);
    callbackMap.put("BatchUpdateThreadStateCallback", this.batchUpdateThreadStateCallbackProvider);
    callbackMap.put("StoreTargetCallback", this.storeTargetCallbackProvider);
    callbackMap.put("RemoveTargetCallback", this.removeTargetCallbackProvider);
    callbackMap.put("SetUserPrereferenceCallback", this.setUserPreferenceCallbackProvider);
    this.rpcCallbackMapProvider = (InstanceProvider<Map<String, RpcCallback>>) ProviderMaps.mapProvider(callbackMap);
    // The four RPC tasks each pair the RPC executor with the callback map; accountRpcTaskProvider
    // also takes accountStorageProvider7.
    this.scheduledRpcTaskProvider = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider((InstanceProvider) this.rpcExecutorProvider, (InstanceProvider) this.rpcCallbackMapProvider, 14));
    this.accountRpcTaskProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.rpcExecutorProvider, (InstanceProvider) this.accountStorageProvider7, (InstanceProvider) this.rpcCallbackMapProvider, 10, (int[][]) null));
    this.periodicRpcTaskProvider = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider((InstanceProvider) this.rpcExecutorProvider, (InstanceProvider) this.rpcCallbackMapProvider, 15));
    this.backgroundRpcTaskProvider = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider((InstanceProvider) this.rpcExecutorProvider, (InstanceProvider) this.rpcCallbackMapProvider, 16));
    // The four sync tasks add the sync scheduler to that same pair.
    this.scheduledSyncTaskProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.rpcExecutorProvider, (InstanceProvider) this.syncSchedulerProvider, (InstanceProvider) this.rpcCallbackMapProvider, 7, (byte[][]) null));
    this.retrySyncTaskProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.rpcExecutorProvider, (InstanceProvider) this.syncSchedulerProvider, (InstanceProvider) this.rpcCallbackMapProvider, 8, (char[][]) null));
    this.delayedSyncTaskProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.rpcExecutorProvider, (InstanceProvider) this.syncSchedulerProvider, (InstanceProvider) this.rpcCallbackMapProvider, 9, (short[][]) null));
    this.deferredSyncTaskProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.rpcExecutorProvider, (InstanceProvider) this.syncSchedulerProvider, (InstanceProvider) this.rpcCallbackMapProvider, 11, (boolean[][]) null));
    // Closes the cycle: the dispatcher is built from the context, both schedulers and the eight
    // tasks above and becomes the delegate, so from here on taskDispatcherProvider and everything
    // built on lifecycleRegistryProvider2 can resolve.
    DelegatingProvider.setDelegate((InstanceProvider) this.taskDispatcherProvider, ScopedProviders.singleton((InstanceProvider) new ElevenSourceProvider(this.contextProvider, (InstanceProvider) this.workSchedulerProvider, (InstanceProvider) this.syncSchedulerProvider, (InstanceProvider) this.scheduledRpcTaskProvider, (InstanceProvider) this.accountRpcTaskProvider, (InstanceProvider) this.periodicRpcTaskProvider, (InstanceProvider) this.backgroundRpcTaskProvider, (InstanceProvider) this.scheduledSyncTaskProvider, (InstanceProvider) this.retrySyncTaskProvider, (InstanceProvider) this.delayedSyncTaskProvider, (InstanceProvider) this.deferredSyncTaskProvider, 1, (byte[]) null)));
    this.categoryHolderProvider2 = ScopedProviders.singleton((InstanceProvider) new SingleSourceProvider(this.contextProvider, 20));
    // Takes the task dispatcher directly; the public categoryHolderProvider is derived from this
    // presenter.
    this.notificationPresenterProvider = ScopedProviders.singleton((InstanceProvider) new EightSourceProvider((InstanceProvider) this.futureUtilsProvider, (InstanceProvider) this.accountStorageProvider3, (InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.taskDispatcherProvider, (InstanceProvider) this.configStoreProvider, (InstanceProvider) this.categoryHolderProvider2, (InstanceProvider) this.eventReporterProvider2, this.contextProvider, 2, (char[]) null));
    this.valueSupplierProvider3 = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.taskDispatcherProvider, (InstanceProvider) this.configStoreProvider, (InstanceProvider) this.accountStorageProvider3, 16, (short[][][]) null));
    // SwitchingProvider's plain constructor keeps argument order, so type 0 reads the config store
    // as first and the empty set as sixth, the slot it casts to FixedInstanceProvider.
    this.eventReporterProvider3 = ScopedProviders.singleton((InstanceProvider) new SwitchingProvider((InstanceProvider) this.configStoreProvider, (InstanceProvider) this.syncSchedulerProvider, (InstanceProvider) this.accountStorageProvider7, (InstanceProvider) this.systemTrayManagerProvider, (InstanceProvider) this.eventReporterProvider1, (InstanceProvider) EmptySetFactory.EMPTY, 0));
    // getThreadInterceptorProvider returns this interceptor, while getHostThreadInterceptor
    // returns the module's option.
    this.threadInterceptorProvider = ScopedProviders.singleton((InstanceProvider) new FiveSourceProvider((InstanceProvider) this.configStoreProvider, (InstanceProvider) this.databaseHelperProvider, (InstanceProvider) this.notificationPresenterProvider, (InstanceProvider) this.valueSupplierProvider3, (InstanceProvider) this.eventReporterProvider3, 4, (int[]) null));
    this.categoryHolderProvider = ScopedProviders.singleton((InstanceProvider) new SingleSourceFactory((InstanceProvider) this.notificationPresenterProvider, 1));
    this.notificationClickHandlerProvider = ScopedProviders.singleton((InstanceProvider) new FiveSourceProvider((InstanceProvider) this.systemTrayManagerProvider, (InstanceProvider) this.accountStorageProvider5, (InstanceProvider) this.configStoreProvider, this.messageReceiverProvider, (InstanceProvider) this.eventReporterProvider1, 5, (boolean[]) null));
    this.assistantHostProvider6 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider((InstanceProvider) this.lifecycleRegistryProvider2, (InstanceProvider) this.configStoreProvider, 1));
    // byte[] overload: argument one goes to second, so messageReceiverProvider becomes type 1's
    // lazy token supplier, and futureUtilsProvider lands in fifth, where it is cast to
    // FutureUtilsFactory.
    this.rawProvider = ScopedProviders.singleton((InstanceProvider) new SwitchingProvider(this.messageReceiverProvider, (InstanceProvider) this.accountStorageProvider3, (InstanceProvider) this.accountStorageProvider5, (InstanceProvider) this.categoryHolderProvider2, (InstanceProvider) this.eventReporterProvider1, (InstanceProvider) this.futureUtilsProvider, 1, (byte[]) null));
    this.registrationEventDispatcherProvider = ScopedProviders.singleton((InstanceProvider) new ThreeSourceProvider((InstanceProvider) this.configStoreProvider, (InstanceProvider) this.rpcExecutorProvider, (InstanceProvider) this.taskDispatcherProvider, 1, (byte[]) null));
    this.activityLifecycleTrackerProvider = ScopedProviders.singleton((InstanceProvider) new FiveSourceProvider((InstanceProvider) this.notificationRendererProvider, (InstanceProvider) this.accountStorageProvider5, (InstanceProvider) this.configStoreProvider, this.messageReceiverProvider, (InstanceProvider) EmptySetFactory.EMPTY, 0));
    // Taken from the shared SwitchProviderHolder.shared; initialize reads it.
    this.resultCodeResolverProvider2 = ScopedProviders.singleton((InstanceProvider) SwitchProviderHolder.shared);
    this.accountChangedHandlerProvider = ScopedProviders.singleton((InstanceProvider) new FiveSourceProvider((InstanceProvider) this.configStoreProvider, (InstanceProvider) this.eventReporterProvider3, (InstanceProvider) this.categoryHolderProvider2, (InstanceProvider) this.categoryHolderProvider, (InstanceProvider) this.eventReporterProvider1, 1, (byte[]) null));
    this.stateChangedHandlerProvider1 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider((InstanceProvider) this.eventReporterProvider1, (InstanceProvider) this.categoryHolderProvider, 4));
    this.assistantHostProvider7 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider((InstanceProvider) this.configStoreProvider, (InstanceProvider) this.authTokenProvider, 5, (char[]) null));
    // Twelve inputs, among them the same lockProvider and assistantHostProvider5 that
    // threadUpdaterProvider takes; getChannelDefinitions registers this handler.
    this.gcmMessageHandlerProvider = ScopedProviders.singleton((InstanceProvider) new GcmMessageHandlerFactory((InstanceProvider) this.assistantHostProvider7, this.messageReceiverProvider, (InstanceProvider) this.lifecycleRegistryProvider2, (InstanceProvider) this.eventReporterProvider1, (InstanceProvider) this.categoryHolderProvider, (InstanceProvider) this.configStoreProvider, (InstanceProvider) this.eventReporterProvider3, (InstanceProvider) this.systemTrayManagerProvider, EmptySetFactory.EMPTY, (InstanceProvider) this.assistantHostProvider5, (InstanceProvider) this.futureUtilsProvider, (InstanceProvider) this.lockProvider));
    this.stateChangedHandlerProvider2 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider((InstanceProvider) this.categoryHolderProvider, (InstanceProvider) this.eventReporterProvider1, 6));
    this.stateChangedHandlerProvider3 = ScopedProviders.singleton((InstanceProvider) new TwoSourceProvider((InstanceProvider) this.categoryHolderProvider, (InstanceProvider) this.eventReporterProvider1, 7));
    // char[] overload: the work scheduler goes to second, the config store to first and the empty
    // set to fourth, which type 2 reads as a fixed instance; each get yields a new RefreshTask.
    this.refreshTaskProvider = ScopedProviders.singleton((InstanceProvider) new SwitchingProvider((InstanceProvider) this.workSchedulerProvider, (InstanceProvider) this.configStoreProvider, (InstanceProvider) this.accountStorageProvider7, (InstanceProvider) this.assistantHostProvider5, (InstanceProvider) this.eventReporterProvider1, (InstanceProvider) EmptySetFactory.EMPTY, 2, (char[]) null));
    // Takes refreshTaskProvider and notificationClickHandlerProvider; it serves both as a
    // scheduled task in getAccountManager and as the "restart" broadcast handler.
    this.restartHandlerProvider = ScopedProviders.singleton((InstanceProvider) new SevenSourceProvider((InstanceProvider) this.chimeConfigProvider, (InstanceProvider) this.categoryHolderProvider, this.notificationClickHandlerProvider, (InstanceProvider) this.workSchedulerProvider, (InstanceProvider) EmptySetFactory.EMPTY, (InstanceProvider) this.eventReporterProvider1, (InstanceProvider) this.refreshTaskProvider, 1, (byte[]) null));
    this.systemTrayHandlerProvider = ScopedProviders.singleton((InstanceProvider) new FourSourceProvider(this.messageReceiverProvider, (InstanceProvider) this.configStoreProvider, (InstanceProvider) this.accountStorageProvider5, (InstanceProvider) EmptySetFactory.EMPTY, 0));
    // The thread processor provider itself is passed, not its value; getThreadStorage fills two
    // arguments with the same database; the last four arguments are null.
    this.receiptRecorderProvider = () -> new LocalNotificationStore(new LazyValue<>(this.threadProcessorProvider),
        getThreadStorage(), getThreadStorage(), this.categoryHolderProvider2.get(),
        this.eventReporterProvider1.get(), null, null, null, null);
    // Both the AccountApi and the ThreadStateService are new on each get; the service holds
    // rpcExecutorProvider rather than a resolved executor.
    this.threadStateUpdaterProvider = () -> new ThreadStateUpdater(getAccountApi(), new ThreadStateService(this.rpcExecutorProvider));
  }

  @Override
  public final Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
    // The cast is needed because activityLifecycleTrackerProvider is raw.
    return (Application.ActivityLifecycleCallbacks) this.activityLifecycleTrackerProvider.get();
  }

  @Override
  public final ChimeConfig getChimeConfig() {
    return this.chimeConfigProvider.get();
  }

  @Override
  public final TaskRegistry getAccountManager() {
    // Eleven tasks in a fixed order: the thread update task, the four RPC tasks, the four sync
    // tasks, the restart handler and the refresh task; FixedList.of takes six leading values plus
    // an array for the rest (6 + 5 = 11).
    FixedList scheduledTasks = FixedList.of((ScheduledTask) this.threadUpdateTaskProvider.get(), (ScheduledTask) this.backgroundRpcTaskProvider.get(), (ScheduledTask) this.periodicRpcTaskProvider.get(), (ScheduledTask) this.scheduledRpcTaskProvider.get(), (ScheduledTask) this.accountRpcTaskProvider.get(), (ScheduledTask) this.scheduledSyncTaskProvider.get(), new ScheduledTask[]{(ScheduledTask) this.retrySyncTaskProvider.get(), (ScheduledTask) this.delayedSyncTaskProvider.get(), (ScheduledTask) this.deferredSyncTaskProvider.get(), (ScheduledTask) this.restartHandlerProvider.get(), (ScheduledTask) this.refreshTaskProvider.get()});
    // A new TaskRegistry on every call; the last argument is null.
    return new TaskRegistry(scheduledTasks, (NotificationRenderer) this.notificationRendererProvider.get(), this.eventReporterProvider1.get(), null);
  }

  @Override
  public final NotificationRenderer getNotificationRenderer() {
    return (NotificationRenderer) this.notificationRendererProvider.get();
  }

  @Override
  public final ThreadInterceptor getThreadInterceptorProvider() {
    return (ThreadInterceptor) this.threadInterceptorProvider.get();
  }

  @Override
  public final NotificationClickHandler getNotificationClickProvider() {
    return (NotificationClickHandler) this.notificationClickHandlerProvider.get();
  }

  @Override
  public final OptionalValue<RegistrationEventListener> getRegistrationEventListeners() {
    // Always present: it wraps the registration event dispatcher and is never absent.
    return OptionalValue.of((RegistrationEventListener) this.registrationEventDispatcherProvider.get());
  }

  @Override
  public final Map<String, BroadcastHandler> getChannelDefinitions() {
    // Both the check and the builder size are 7, one for each put below; keep both equal to the
    // number of entries when adding one.
    Checks.checkNonnegative(7, "expectedSize");
    FixedMapBuilder<String, BroadcastHandler> builder = new FixedMapBuilder<String, BroadcastHandler>(7);
    builder.put("localechanged", (BroadcastHandler) this.stateChangedHandlerProvider2.get());
    builder.put("timezonechanged", (BroadcastHandler) this.stateChangedHandlerProvider3.get());
    builder.put("accountchanged", (BroadcastHandler) this.accountChangedHandlerProvider.get());
    builder.put("blockstatechanged", (BroadcastHandler) this.stateChangedHandlerProvider1.get());
    builder.put("gcm", (BroadcastHandler) this.gcmMessageHandlerProvider.get());
    builder.put("restart", (BroadcastHandler) this.restartHandlerProvider.get());
    builder.put("systemtray", (BroadcastHandler) this.systemTrayHandlerProvider.get());
    return builder.build();
  }

  @Override
  public final ExecutorService getExecutor() {
    // Calls the static SwitchProvider.createThreadPool on every call instead of reading any
    // provider field.
    return SwitchProvider.createThreadPool();
  }

  @Override
  public final void initialize() {
    // Resolves resultCodeResolverProvider2 and discards the value; initialize does nothing else.
    ResultCodeResolver resultCodeResolver = this.resultCodeResolverProvider2.get();
    return;
  }

  @Override
  public final void shutdown() {
    return;
  }

  /** The device's registration with the notification server; the registration task reads its token. */
  public final RegistrationClient getRegistrationClient() {
    return this.registrationClientProvider.get();
  }

  /** The thread database. */
  public final ThreadStorage getThreadStorage() {
    return this.threadStorageProvider1.get();
  }

  public final ThreadProcessor getThreadProcessor() {
    return this.threadProcessorProvider.get();
  }

  public final SystemTrayManager getSystemTrayManager() {
    return this.systemTrayManagerProvider.get();
  }

  public final DeviceRegistrar getDeviceRegistrar() {
    return this.deviceRegistrarProvider.get();
  }

  /** The reporter of what happens to threads. */
  public final EventReporter getEventReporter() {
    return this.eventReporterProvider1.get();
  }

  public final AuthTokenProvider getAuthTokenProvider() {
    return this.authTokenProvider.get();
  }

  /** The host app's thread interceptor; null when it gave none. */
  public final ThreadInterceptor getHostThreadInterceptor() {
    // Casts through the raw OptionalValue to reach orNull; getHostEventHandler and
    // getDevicePayloadProvider use the same pattern.
    return (ThreadInterceptor) ((OptionalValue) this.optionalFilterPluginProvider.get()).orNull();
  }

  /** The host app's handler of notification events; null when it gave none. */
  public final NotificationEventHandler getHostEventHandler() {
    return (NotificationEventHandler) ((OptionalValue) this.optionalUpdatePluginProvider.get()).orNull();
  }

  /** What the host app sends along with each account's registration; null when it gave nothing. */
  public final DevicePayloadProvider getDevicePayloadProvider() {
    return (DevicePayloadProvider) ((OptionalValue) this.optionalDevicePayloadProvider.get()).orNull();
  }

  public final RegistrationSyncer getRegistrationSyncer() {
    // A new RegistrationSyncer on every call, built over the registrar from
    // deviceRegistrarProvider.
    return new RegistrationSyncer(getDeviceRegistrar());
  }

  @Override
  public final ThreadApi getThreadApi() {
    // A new ThreadApi on each call, built from the thread database, the system tray manager and
    // the registrar's registry field.
    return new ThreadApi(getThreadStorage(), getSystemTrayManager(), getDeviceRegistrar().registry);
  }

  @Override
  public final ThreadApi getPendingWork() {
    // Returns a fresh ThreadApi, the same kind getThreadApi gives.
    return getThreadApi();
  }

  @Override
  public final AccountApi getAccountApi() {
    // A new AccountApi on each call; threadStateUpdaterProvider gets one through here.
    return new AccountApi(getDeviceRegistrar());
  }

  /** The accounts' preferences, kept on the notification server. */
  @Override
  public final Optional<PreferencesApi> getPreferencesApi() {
    // The preferences RPC receives rpcExecutorProvider itself, not its value.
    PreferencesRpc preferencesRpc = new PreferencesRpc(getChimeConfig(), getThreadStorage(),
        this.mediaFetcherProvider.get(), this.rpcExecutorProvider);
    // One PreferencesRpc fills two constructor arguments; the result is always present and new on
    // each call.
    return Optional.of(new PreferencesApiImpl(new StoredAccounts(), preferencesRpc, preferencesRpc));
  }

  public static CategoryHolder createCategoryHolder() {
    // Static and new on each call; the null short[] selects one CategoryHolder constructor
    // overload.
    return new CategoryHolder((short[]) null);
  }
}
