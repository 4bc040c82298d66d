/*
 * Bridges Dart calls on the "plugins.flutter.io/primes" method channel to a native
 * performance-monitoring API. The static initialize wires a provider graph from a PrimesConfig and
 * the Application, stamps the init time and starts the API; it is separate from the channel and
 * must run before primes_plugin_init_time_ms can succeed. Attaching to the engine makes this
 * object the channel's handler, and onMethodCall dispatches by method name, resolving the label
 * argument against noPiiLabels, which the constructor and registerEnumLabels fill. Static holders
 * shared by all instances carry the init time and the crash metric extension from initialize to
 * later calls.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PrimesPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static final int INDEX_UNSET;
    private static final String TAG;
    /**
     * Holds the Date stamped by initialize; its value stays null until then, and in that case
     * primes_plugin_init_time_ms replies with an error.
     */
    static final CategoryHolder initTimeHolder;
    /**
     * Registry of allowed labels keyed by label name, shared across plugin instances; a label name
     * not found here makes every label-based call reply MISSING_NO_PII_LABEL. A later put under
     * the same key replaces the earlier event.
     */
    protected static final Map<String, MetricEvent> noPiiLabels;
    /**
     * Passed as the crash configuration's metric extension provider in initialize;
     * set_metric_extension_for_crash writes its value, so this same holder object must be kept for
     * those writes to reach that configuration.
     */
    static final ValueHolder crashExtensionHolder;
    /**
     * Set in onAttachedToEngine and cleared in onDetachedFromEngine, like channel;
     * show_debug_panel reads it, so that call depends on the plugin being attached.
     */
    protected Application application;
    protected MethodChannel channel;

    static {
        INDEX_UNSET = 0;
        TAG = PrimesPlugin.class.getName();
        initTimeHolder = new CategoryHolder((int[]) null);
        noPiiLabels = new HashMap<>();
        crashExtensionHolder = new ValueHolder();
    }

    public PrimesPlugin() {
        // Registers the built-in first-frame latency label on every construction, keyed by the
        // event's own name field; constructing a second plugin overwrites the same entry.
        MetricEvent initToFrameMetricEvent = new MetricEvent("PrimesPluginInitToFlutterFirstFrameRasterized");
        PrimesPlugin.noPiiLabels.put(initToFrameMetricEvent.name, initToFrameMetricEvent);
    }

    /**
     * Adds one registry entry per enum constant, keyed by the constant's name(), so Dart can refer
     * to it by that string. The stored event's name is the constant name unless
     * StringChecks.isNullOrEmpty(null) returns false, in which case "null" is prefixed; for a
     * constant RENDER the key is "RENDER" either way. Constants whose names match existing keys
     * replace those entries.
     */
    public static <T extends Enum> void registerEnumLabels(Class<T> enumClass) {
        for (Enum element : enumClass.getEnumConstants()) {
            String name;
            noPiiLabels.put(element.name(),
                    !StringChecks.isNullOrEmpty(null)
                    ? new MetricEvent((name = String.valueOf(element.name())).length() != 0 ? "null".concat(name) : new String("null"))
                    : new MetricEvent(element.name()));
        }
    }

    // Builds the provider graph of the monitoring services and starts them.
    public static void initialize(PrimesConfig config, Application application) {
        // PrimesSetup is the source of the transmitter configuration; ProviderSupplier wraps it as
        // the configurations supplier handed to the component builder.
        PrimesSetup primesSetup = new PrimesSetup(config, application);
        // The init time comes from the wall clock and is taken before any provider is built, so
        // primes_plugin_init_time_ms reports when initialize began, as milliseconds since the
        // epoch.
        PrimesPlugin.initTimeHolder.value = Calendar.getInstance().getTime();
        ProviderSupplier configurationsSupplier = new ProviderSupplier(primesSetup, 7);
        ConfigurationsBuilder globalBuilder = GlobalMetricConfigurations.newBuilder();
        ComponentBuilder builder = PrimesComponentFactory.builder();
        builder.context = application;
        builder.configurationsSupplier = configurationsSupplier;
        DirectConfigurationsBuilder directBuilder = DirectMetricConfigurations.newBuilder();
        // Every metric family is switched on: each builder gets its enabled flag set to true
        // before it is built and stored on the component builder.
        directBuilder.setEnabled(true);
        builder.directConfigurations = directBuilder.build();
        DualConfigurationsBuilder pairedBuilder = PairedMetricConfigurations.newBuilder();
        pairedBuilder.setPairedEnabled(true);
        builder.pairedConfigurations = pairedBuilder.buildPaired();
        ConfigurationsBuilder crashBuilder = CrashConfigurations.newBuilder();
        // The crash configuration gets the shared static holder rather than a fixed extension, so
        // the extension can still be set from Dart after initialization.
        crashBuilder.metricExtensionProvider = PrimesPlugin.crashExtensionHolder;
        crashBuilder.setCrashEnabled(true);
        builder.crashConfigurations = crashBuilder.buildCrash();
        ListenerConfigurationsBuilder listenerBuilder = ListenerMetricConfigurations.newBuilder();
        listenerBuilder.setEnabled(true);
        builder.listenerConfigurations = listenerBuilder.build();
        ConfigurationsBuilder trackedBuilder = TrackedMetricConfigurations.newBuilder();
        trackedBuilder.setTrackedEnabled(true);
        builder.trackedConfigurations = trackedBuilder.buildTracked();
        DualConfigurationsBuilder extendedBuilder = ExtendedMetricConfigurations.newBuilder();
        extendedBuilder.setExtendedEnabled(true);
        // Extended defaults are applied after enabling and before building, so the built
        // configuration includes them.
        extendedBuilder.applyExtendedDefaults();
        builder.extendedConfigurations = extendedBuilder.buildExtended();
        builder.globalConfigurations = globalBuilder.buildGlobal();
        // Each of the nine builder fields is checked against its expected type before the graph
        // uses it; all nine are assigned above, so a new configuration field needs both an
        // assignment and a check here.
        InternalPreconditions.checkRequirement(builder.context, Context.class);
        InternalPreconditions.checkRequirement(builder.configurationsSupplier, ValueSupplier.class);
        InternalPreconditions.checkRequirement(builder.directConfigurations, DirectMetricConfigurations.class);
        InternalPreconditions.checkRequirement(builder.pairedConfigurations, PairedMetricConfigurations.class);
        InternalPreconditions.checkRequirement(builder.crashConfigurations, CrashConfigurations.class);
        InternalPreconditions.checkRequirement(builder.extendedConfigurations, ExtendedMetricConfigurations.class);
        InternalPreconditions.checkRequirement(builder.trackedConfigurations, TrackedMetricConfigurations.class);
        InternalPreconditions.checkRequirement(builder.listenerConfigurations, ListenerMetricConfigurations.class);
        InternalPreconditions.checkRequirement(builder.globalConfigurations, GlobalMetricConfigurations.class);
        // The checked values are copied into locals so each can be wrapped in a
        // FixedInstanceProvider, which forms the leaves of the provider graph.
        Object context = builder.context;
        Object supplier = builder.configurationsSupplier;
        Object direct = builder.directConfigurations;
        Object paired = builder.pairedConfigurations;
        Object crash = builder.crashConfigurations;
        Object extended = builder.extendedConfigurations;
        Object tracked = builder.trackedConfigurations;
        Object listener = builder.listenerConfigurations;
        Object global = builder.globalConfigurations;
        // Provider that returns the Application; most service providers below take it as a
        // dependency.
        InstanceProvider contextFactory = FixedInstanceProvider.of(context);
        InstanceProvider defaultProvider = PrimesComponentFactory.DEFAULT_PROVIDER;
        // From here on each provider is built from providers of its dependencies, so a provider
        // has to be declared before anything that takes it as an argument.
        InstanceProvider baseProvider = CachingProviders.cached(new SingleProviderFactory(defaultProvider, 8));
        ConditionalProvider conditionalProvider = new ConditionalProvider(defaultProvider);
        InstanceProvider coreProvider = CachingProviders.cached(new PairProviderFactory(baseProvider, (InstanceProvider) conditionalProvider, 2, (byte[]) null));
        InstanceProvider globalStateProvider = CachingProviders.cached(GlobalStateFactory.INSTANCE);
        InstanceProvider supplierFactory = FixedInstanceProvider.of(supplier);
        InstanceProvider configurationsProvider = CachingProviders.cached(new SupplierProviderFactory(supplierFactory, 1));
        TripleProviderFactory contextSetProvider = new TripleProviderFactory(contextFactory, (InstanceProvider) ProviderSetFactory.EMPTY, (InstanceProvider) ProviderSetFactory.EMPTY, 3, (short[]) null);
        // The configurations set has one individual provider and one collection provider, matching
        // the presized capacities of 1; buildSetFactory merges both lists into a single set
        // provider.
        List setCollections = InternalPreconditions.newPresizedList(1);
        List setIndividuals = InternalPreconditions.newPresizedList(1);
        SetFactoryHelper.addProvider(configurationsProvider, setIndividuals);
        SetFactoryHelper.addCollectionProvider(contextSetProvider, setCollections);
        ProviderSetFactory configurationsSetFactory = SetFactoryHelper.buildSetFactory(setCollections, setIndividuals);
        InstanceProvider configurationsSetProvider = SingleCachingProviders.cached(new PrimesModule(configurationsSetFactory, 14));
        FallbackProvider fallbackProvider = new FallbackProvider(defaultProvider);
        InstanceProvider contextInfoProvider = CachingProviders.cached(new PrimesModule(contextFactory, 15));
        InstanceProvider recorderStateProvider = CachingProviders.cached(new TrioProviderFactory(contextFactory, fallbackProvider, contextInfoProvider, 20, null, null));
        InstanceProvider contextStateProvider = SingleCachingProviders.cached(new SingleProviderFactory(contextFactory, 12));
        InstanceProvider stateDerivedProvider = CachingProviders.cached(new PrimesModule(contextStateProvider, 12));
        InstanceProvider stateDetailsProvider = CachingProviders.cached(new PrimesModule(stateDerivedProvider, 13));
        InstanceProvider contextDetailsProvider = CachingProviders.cached(new PairProviderFactory(contextFactory, stateDetailsProvider, 3));
        InstanceProvider combinedCoreProvider = CachingProviders.cached(new PairProviderFactory(coreProvider, contextDetailsProvider, 0));
        InstanceProvider sharedServiceProvider = CachingProviders.cached(new TrioProviderFactory(combinedCoreProvider, coreProvider, baseProvider, 19, (float[][][]) null));
        InstanceProvider commonProvider = SingleCachingProviders.cached(new SingleProviderFactory(defaultProvider, 15));
        InstanceProvider commonDerivedProvider = SingleCachingProviders.cached(new SingleProviderFactory(commonProvider, 13));
        InstanceProvider memoizedProvider = CachingProviders.cached(new MemoizedValueProvider(commonDerivedProvider));
        TripleProviderFactory commonTripleProvider = new TripleProviderFactory(commonDerivedProvider, memoizedProvider, commonProvider, 2, (char[]) null);
        StaticProvider staticProvider = StaticProviders.INSTANCE;
        QuadProviderFactory recorderQuadProvider = new QuadProviderFactory(contextFactory, sharedServiceProvider, (InstanceProvider) commonTripleProvider, (InstanceProvider) staticProvider, 11, (short[][]) null);
        InstanceProvider globalRegistryProvider = CachingProviders.cached(GlobalRegistryFactory.INSTANCE);
        // Bundle of six shared providers passed as the first dependency of the metric service
        // factories below, so those services draw on the same configuration set, recorder state,
        // global state and registry.
        SharedServiceDependencies serviceDependencies = new SharedServiceDependencies(configurationsSetProvider, recorderStateProvider, globalStateProvider, (InstanceProvider) recorderQuadProvider, fallbackProvider, globalRegistryProvider);
        ContextDependentProvider contextDependentProvider = new ContextDependentProvider(contextFactory);
        ContextBoundProvider contextBoundProvider = new ContextBoundProvider(defaultProvider, contextFactory);
        InstanceProvider contextBindingProvider = CachingProviders.cached(new PairProviderFactory(contextFactory, contextBoundProvider, 1));
        SingleProviderFactory defaultServiceProvider = new SingleProviderFactory(defaultProvider, 3);
        InstanceProvider contextExtraProvider = CachingProviders.cached(new SingleProviderFactory(contextFactory, 17));
        InstanceProvider contextOptionsProvider = CachingProviders.cached(new SingleProviderFactory(contextFactory, 18));
        InstanceProvider baseServiceProvider = CachingProviders.cached(new NineProviderFactory((InstanceProvider) serviceDependencies, contextFactory, contextDetailsProvider, sharedServiceProvider, (InstanceProvider) contextDependentProvider, contextBindingProvider, (InstanceProvider) defaultServiceProvider, contextExtraProvider,
                contextOptionsProvider, 2, (char[]) null));
        PrimesModule baseServiceFactory = new PrimesModule(baseServiceProvider, 17);
        // Each metric family follows the same pattern: its configuration is wrapped as a fixed
        // provider, a service provider is built from serviceDependencies plus family-specific
        // providers, and a factory pairs the configuration provider with that service for the
        // service set.
        InstanceProvider listenerConfigProvider = ValueProviderWrapper.wrap(FixedInstanceProvider.of(listener));
        ListenerConfigProvider listenerConfigWrapper = new ListenerConfigProvider(listenerConfigProvider);
        ContextScopedProvider contextScopedProvider = new ContextScopedProvider(contextFactory, contextBindingProvider);
        ScopedValueProvider scopedValueProvider = new ScopedValueProvider(contextScopedProvider);
        ContextValueProvider contextValueProvider = new ContextValueProvider(contextFactory);
        CompositeProvider compositeProvider = new CompositeProvider(contextInfoProvider, contextValueProvider, commonProvider, listenerConfigWrapper);
        InstanceProvider listenerContextProvider = CachingProviders.cached(new SingleProviderFactory(contextFactory, 19));
        InstanceProvider listenerServiceProvider = CachingProviders.cached(new NineProviderFactory((InstanceProvider) serviceDependencies, contextFactory, contextDetailsProvider, coreProvider, (InstanceProvider) listenerConfigWrapper, (InstanceProvider) scopedValueProvider, (InstanceProvider) compositeProvider, listenerContextProvider, sharedServiceProvider,
                1, (byte[]) null));
        PairProviderFactory listenerServiceFactory = new PairProviderFactory(listenerConfigProvider, listenerServiceProvider, 4, (char[]) null);
        SingleProviderFactory delegateDefaultProvider = new SingleProviderFactory(defaultProvider, 6);
        // Created without a delegate because delegateQuadProvider depends on it while the delegate
        // in turn depends on delegateQuadProvider; setDelegate closes this cycle and has to run
        // before the graph is resolved by the get() at the end of this method.
        DelegatingProvider delegatingProvider = new DelegatingProvider<>();
        InstanceProvider delegateContextProvider = CachingProviders.cached(new PrimesModule(contextFactory, 1));
        InstanceProvider delegateQuadProvider = CachingProviders.cached(new QuadProviderFactory((InstanceProvider) delegatingProvider, delegateContextProvider, defaultProvider, sharedServiceProvider, 8, (float[]) null));
        DerivedValueProvider derivedValueProvider = new DerivedValueProvider(commonProvider);
        InstanceProvider delegateInfoProvider = CachingProviders.cached(new PrimesModule(contextFactory, 5));
        InstanceProvider delegateDefaultsProvider = CachingProviders.cached(new PrimesModule(defaultProvider, 18));
        InstanceProvider commonSingleProvider = SingleCachingProviders.cached(new SingleProviderFactory(commonProvider, 16));
        InstanceProvider commonCachedProvider = CachingProviders.cached(new PrimesModule(commonSingleProvider, 16));
        InstanceProvider delegateStateProvider = CachingProviders.cached(new PrimesModule(contextFactory, 4));
        DelegatingProvider.setDelegate(delegatingProvider,
                CachingProviders.cached(new ElevenProviderFactory((InstanceProvider) serviceDependencies, contextFactory, contextDetailsProvider, (InstanceProvider) delegateDefaultProvider, delegateQuadProvider, (InstanceProvider) derivedValueProvider, delegateInfoProvider,
                sharedServiceProvider, delegateDefaultsProvider, commonCachedProvider, delegateStateProvider, 2, (char[]) null)));
        PairProviderFactory delegatingServiceFactory = new PairProviderFactory(defaultProvider, (InstanceProvider) delegatingProvider, 7, (boolean[]) null);
        InstanceProvider crashConfigProvider = ValueProviderWrapper.wrap(FixedInstanceProvider.of(crash));
        SingleProviderFactory crashConfigWrapper = new SingleProviderFactory(crashConfigProvider, 5);
        SharedValueProvider sharedValueProvider = new SharedValueProvider(commonDerivedProvider);
        InstanceProvider crashContextProvider = CachingProviders.cached(new PrimesModule(contextFactory, 0));
        InstanceProvider crashServiceProvider = CachingProviders.cached(new NineProviderFactory(serviceDependencies, contextFactory, sharedServiceProvider, crashConfigWrapper, defaultProvider, contextDetailsProvider, sharedValueProvider, defaultProvider, crashContextProvider, 0));
        PairProviderFactory crashServiceFactory = new PairProviderFactory(crashConfigProvider, crashServiceProvider, 6, (int[]) null);
        InstanceProvider extendedConfigProvider = ValueProviderWrapper.wrap(FixedInstanceProvider.of(extended));
        ExtendedConfigProvider extendedConfigWrapper = new ExtendedConfigProvider(extendedConfigProvider);
        PrimesModule extendedConfigFactory = new PrimesModule(extendedConfigWrapper, 19);
        InstanceProvider extendedContextProvider = CachingProviders.cached(new PrimesModule(contextFactory, 7));
        InstanceProvider extendedServiceProvider = CachingProviders.cached(new EightProviderFactory((InstanceProvider) serviceDependencies, contextFactory, contextDetailsProvider, coreProvider, (InstanceProvider) extendedConfigWrapper, (InstanceProvider) extendedConfigFactory, extendedContextProvider, sharedServiceProvider, 3,
                (short[]) null));
        PairProviderFactory extendedServiceFactory = new PairProviderFactory(extendedConfigProvider, extendedServiceProvider, 9, (float[]) null);
        SingleProviderFactory standaloneDefaultProvider = new SingleProviderFactory(defaultProvider, 4);
        InstanceProvider standaloneContextProvider = CachingProviders.cached(new SingleProviderFactory(contextFactory, 20));
        TripleDependencyProvider standaloneDependencyProvider = new TripleDependencyProvider(commonProvider, (InstanceProvider) standaloneDefaultProvider, contextFactory);
        InstanceProvider standaloneServiceProvider = CachingProviders.cached(new SevenProviderFactory((InstanceProvider) serviceDependencies, contextFactory, coreProvider, (InstanceProvider) standaloneDefaultProvider, standaloneContextProvider, commonProvider, (InstanceProvider) standaloneDependencyProvider, 4,
                (int[]) null));
        PairProviderFactory standaloneServiceFactory = new PairProviderFactory(defaultProvider, standaloneServiceProvider, 5, (short[]) null);
        InstanceProvider trackedConfigProvider = ValueProviderWrapper.wrap(FixedInstanceProvider.of(tracked));
        SingleProviderFactory trackedConfigWrapper = new SingleProviderFactory(trackedConfigProvider, 7);
        ContextTripleProvider trackedTripleProvider = new ContextTripleProvider(contextFactory, commonProvider, contextBindingProvider);
        InstanceProvider trackedContextProvider = CachingProviders.cached(new PrimesModule(contextFactory, 9));
        InstanceProvider trackedServiceProvider = CachingProviders.cached(new SevenProviderFactory((InstanceProvider) serviceDependencies, contextFactory, contextDetailsProvider, sharedServiceProvider, (InstanceProvider) trackedConfigWrapper, (InstanceProvider) trackedTripleProvider, trackedContextProvider, 5,
                (boolean[]) null));
        PairProviderFactory trackedServiceFactory = new PairProviderFactory(trackedConfigProvider, trackedServiceProvider, 10, (byte[][]) null);
        InstanceProvider pairedConfigProvider = ValueProviderWrapper.wrap(FixedInstanceProvider.of(paired));
        SingleProviderFactory pairedDefaultProvider = new SingleProviderFactory(defaultProvider, 9);
        SingleProviderFactory pairedFallbackProvider = new SingleProviderFactory(defaultProvider, 11);
        InstanceProvider pairedContextProvider = CachingProviders.cached(new PrimesModule(contextFactory, 11));
        // The paired family needs a recorder provider as well as a service provider;
        // pairedRecorderProvider feeds both the combined provider and pairedRecorderFactory, which
        // goes into the service set as its own entry.
        InstanceProvider pairedRecorderProvider = CachingProviders.cached(new SixProviderFactory((InstanceProvider) serviceDependencies, coreProvider, (InstanceProvider) pairedDefaultProvider, (InstanceProvider) pairedFallbackProvider, pairedContextProvider, (InstanceProvider) sharedValueProvider, 4, (int[]) null));
        CombinedProvider pairedCombinedProvider = new CombinedProvider(defaultProvider, defaultProvider, pairedRecorderProvider);
        SingleProviderFactory pairedConfigWrapper = new SingleProviderFactory(pairedConfigProvider, 10);
        InstanceProvider pairedServiceContextProvider = CachingProviders.cached(new PrimesModule(contextFactory, 10));
        InstanceProvider pairedServiceProvider = CachingProviders.cached(new FiveProviderFactory((InstanceProvider) serviceDependencies, sharedServiceProvider, (InstanceProvider) pairedConfigWrapper, pairedServiceContextProvider, (InstanceProvider) sharedValueProvider, 7, (byte[][]) null));
        InstanceProvider pairedLinkProvider = CachingProviders.cached(new PairProviderFactory(pairedServiceProvider, pairedCombinedProvider, 11));
        QuadProviderFactory pairedServiceFactory = new QuadProviderFactory(pairedConfigProvider, (InstanceProvider) pairedCombinedProvider, pairedServiceProvider, pairedLinkProvider, 10, (char[][]) null);
        TripleProviderFactory pairedRecorderFactory = new TripleProviderFactory(defaultProvider, defaultProvider, pairedRecorderProvider, 0);
        InstanceProvider directCoreProvider = CachingProviders.cached(new PairProviderFactory(contextDetailsProvider, coreProvider, 8));
        InstanceProvider directConfigProvider = ValueProviderWrapper.wrap(FixedInstanceProvider.of(direct));
        DirectConfigProvider directConfigWrapper = new DirectConfigProvider(directConfigProvider);
        ContextConfigProvider directContextConfigProvider = new ContextConfigProvider(directConfigWrapper, contextFactory);
        InstanceProvider directContextProvider = CachingProviders.cached(new PrimesModule(contextFactory, 6));
        InstanceProvider directServiceProvider = CachingProviders.cached(new ElevenProviderFactory((InstanceProvider) serviceDependencies, commonProvider, contextFactory, directCoreProvider, coreProvider, (InstanceProvider) directConfigWrapper, (InstanceProvider) directContextConfigProvider, globalStateProvider, directContextProvider,
                sharedServiceProvider, defaultProvider, 3, (short[]) null));
        InstanceProvider globalConfigFactory = FixedInstanceProvider.of(global);
        ValueProviderWrapper globalConfigWrapper = new ValueProviderWrapper<>(globalConfigFactory, 1);
        PrimesModule globalConfigDependency = new PrimesModule(globalConfigWrapper, 20);
        InstanceProvider globalContextProvider = CachingProviders.cached(new PrimesModule(contextFactory, 8));
        InstanceProvider globalServiceProvider = CachingProviders.cached(new FiveProviderFactory((InstanceProvider) serviceDependencies, coreProvider, sharedServiceProvider, (InstanceProvider) globalConfigDependency, globalContextProvider, 6, (float[]) null));
        InstanceProvider globalContextDetailProvider = CachingProviders.cached(new PrimesModule(contextFactory, 2));
        InstanceProvider globalContextOptionProvider = CachingProviders.cached(new PrimesModule(contextFactory, 3));
        QuadProviderFactory globalServiceFactory = new QuadProviderFactory(contextDetailsProvider, globalServiceProvider, globalContextDetailProvider, globalContextOptionProvider, 9, (byte[][]) null);
        // Direct and global services go in through addCollectionProvider and the other nine
        // through addProvider; the list sizes of 2 and 9 match these counts, so adding a service
        // means adding a call and raising the matching size.
        List serviceCollections = InternalPreconditions.newPresizedList(2);
        List serviceIndividuals = InternalPreconditions.newPresizedList(9);
        SetFactoryHelper.addProvider((InstanceProvider) baseServiceFactory, serviceIndividuals);
        SetFactoryHelper.addProvider((InstanceProvider) listenerServiceFactory, serviceIndividuals);
        SetFactoryHelper.addProvider((InstanceProvider) delegatingServiceFactory, serviceIndividuals);
        SetFactoryHelper.addProvider((InstanceProvider) crashServiceFactory, serviceIndividuals);
        SetFactoryHelper.addProvider((InstanceProvider) extendedServiceFactory, serviceIndividuals);
        SetFactoryHelper.addProvider((InstanceProvider) standaloneServiceFactory, serviceIndividuals);
        SetFactoryHelper.addProvider((InstanceProvider) trackedServiceFactory, serviceIndividuals);
        SetFactoryHelper.addProvider((InstanceProvider) pairedServiceFactory, serviceIndividuals);
        SetFactoryHelper.addProvider(pairedRecorderFactory, serviceIndividuals);
        SetFactoryHelper.addCollectionProvider(directServiceProvider, serviceCollections);
        SetFactoryHelper.addCollectionProvider(globalServiceFactory, serviceCollections);
        ProviderSetFactory serviceSetFactory = SetFactoryHelper.buildSetFactory(serviceCollections, serviceIndividuals);
        CachingProviders.cached(new TripleProviderFactory(sharedServiceProvider, directServiceProvider, commonProvider, 1, (byte[]) null));
        // The paired metric provider and handler take the same four paired providers, so both work
        // against the same configuration, combined provider, link and service.
        PairedMetricProvider pairedMetricProvider = new PairedMetricProvider(pairedConfigProvider, pairedCombinedProvider, pairedLinkProvider, pairedServiceProvider);
        PairedMetricHandler pairedMetricHandler = new PairedMetricHandler(pairedConfigProvider, pairedCombinedProvider, pairedLinkProvider, pairedServiceProvider);
        PrimesImplementationFactory implementationFactory = new PrimesImplementationFactory(contextFactory, globalStateProvider, serviceSetFactory, crashServiceProvider, directServiceProvider, pairedMetricProvider, pairedMetricHandler, defaultProvider, contextStateProvider);
        PrimesApiProvider apiProvider = new PrimesApiProvider(implementationFactory);
        PrimesWrapperProvider wrapperProvider = new PrimesWrapperProvider(apiProvider);
        // Nothing in the graph is resolved until this get(); the result is cast to PrimesInstance,
        // and its API is prepared and then started, in that order.
        PrimesInstance primes = (PrimesInstance) CachingProviders.cached(new SingleProviderFactory(wrapperProvider, 14)).get();
        primes.api.prepare();
        primes.api.start();
    }

    /**
     * Reads the optional serialized extension from the "android_metrics_extension" argument and
     * parses it against an empty extension registry. Missing bytes and a parse failure both yield
     * null, the latter with an error log, so callers record without an extension instead of
     * failing the call.
     */
    private static MetricExtension parseMetricExtension(MethodCall call) {
        byte[] bytes = (byte[]) call.argument("android_metrics_extension");
        if (bytes == null) {
            return null;
        }
        try {
            ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
            return ProtoLiteBase.parseFrom(MetricExtension.DEFAULT_INSTANCE, bytes, registry);
        } catch (InvalidProtocolBufferException e) {
            Log.e(TAG, "Could not parse metric extension parameter. Ignoring.");
            return null;
        }
    }

    // Runs the action if the label is registered; otherwise replies with an error and returns false.
    private static boolean runIfLabelRegistered(MetricEvent label, String labelName, MethodChannel.Result result, Runnable runnable) {
        if (label == null) {
            Log.w(TAG, "No PII label is not registered");
            String name = String.valueOf(labelName);
            // labelName goes through String.valueOf, so a call with no label argument gets the
            // message "Missing NoPII label for null"; this error is the only reply sent, and the
            // false return tells the caller not to send success.
            result.error("MISSING_NO_PII_LABEL",
                    name.length() != 0 ? "Missing NoPII label for ".concat(name) : new String("Missing NoPII label for "),
                    null);
            return false;
        }
        runnable.run();
        return true;
    }

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The binding's application context is cast to Application, which the debug panel needs;
        // the channel name must match the one used on the Dart side.
        this.application = (Application) binding.getApplicationContext();
        this.channel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/primes");
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The handler is removed before the channel reference is dropped so no further calls
        // arrive; this relies on onAttachedToEngine having run, since channel is dereferenced.
        this.application = null;
        this.channel.setMethodCallHandler(null);
        this.channel = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String.format("received call for method '%s' in Primes plugin native code", call.method);
        String method = call.method;
        // These methods require a label argument.
        if (!method.equals("snapshot_memory") && !method.equals("start_latency_timer")
                && !method.equals("stop_latency_timer") && !method.equals("record_duration_method")
                && !method.equals("recordCustomStartupTimer") || call.hasArgument("label")) {
            String labelName = (String) call.argument("label");
            MetricEvent label;
            // label stays null both when the argument is absent and when the name is not in
            // noPiiLabels; runIfLabelRegistered treats the two cases alike.
            if (labelName == null) {
                label = null;
            } else {
                label = noPiiLabels.get(labelName);
            }
            switch (call.method) {
                case "show_debug_panel":
                    DebugPanel.show(application);
                    result.success(null);
                    return;
                case "snapshot_memory":
                    // Each label action wraps the event in a LabelTask with a distinct integer;
                    // success is sent only after the task ran, because for a missing label the
                    // helper has already replied with an error.
                    if (runIfLabelRegistered(label, labelName, result, new LabelTask(label, 2))) {
                        result.success(null);
                    }
                    return;
                case "start_latency_timer":
                    if (runIfLabelRegistered(label, labelName, result, new LabelTask(label, 3))) {
                        result.success(null);
                    }
                    return;
                case "stop_latency_timer":
                    if (runIfLabelRegistered(label, labelName, result, new LabelTask(label, 4))) {
                        result.success(null);
                    }
                    return;
                case "cancel_latency_timer":
                    if (runIfLabelRegistered(label, labelName, result, new LabelTask(label, 5))) {
                        result.success(null);
                    }
                    return;
                case "record_duration_method":
                    {
                        // Start and end times are checked before the label, so a call lacking
                        // start_ms_arg gets the start error even if its label is unknown. The
                        // values are read as Number because the channel can decode integers as
                        // Integer or Long.
                        MetricExtension extension = parseMetricExtension(call);
                        Number startMs = (Number) call.argument("start_ms_arg");
                        Number endMs = (Number) call.argument("end_ms_arg");
                        if (startMs == null) {
                            result.error("Needs start milliseconds argument", null, null);
                            return;
                        }
                        if (endMs == null) {
                            result.error("Needs end milliseconds argument", null, null);
                            return;
                        }
                        if (runIfLabelRegistered(label, labelName, result, new DurationTask(label, startMs, endMs, extension, 7))) {
                            result.success(null);
                        }
                        return;
                    }
                case "set_account":
                    // Always replies with an error; nothing in this plugin supplies an account
                    // provider.
                    result.error("Not initialized with account provider", null, null);
                    return;
                case "primes_plugin_init_time_ms":
                    {
                        CategoryHolder holder = PrimesPlugin.initTimeHolder;
                        if (holder.value == null) {
                            result.error("Unable to retrieve the plugin init time, was the init method called?", null,
                                    null);
                            return;
                        }
                        // getTime gives epoch milliseconds as a long, which is the success value
                        // sent back to Dart.
                        result.success(((Date) holder.value).getTime());
                        return;
                    }
                case "set_metric_extension_for_crash":
                    {
                        // A missing or unparsable extension stores null, which clears any
                        // extension set earlier; the call still succeeds.
                        MetricExtension extension = parseMetricExtension(call);
                        PrimesPlugin.crashExtensionHolder.value = extension;
                        result.success(null);
                        return;
                    }
                case "onCustomStartupEvent":
                    {
                        // customTimestampIdentifier must be present, since its intValue is taken
                        // without a check; the timestamp is optional and defaults to
                        // SystemClock.elapsedRealtime, milliseconds since boot, so callers that
                        // supply it should use the same clock.
                        Number identifier = (Number) call.argument("customTimestampIdentifier");
                        Number timestamp = (Number) call.argument("timestampInMilliseconds");
                        Long timestampMs;
                        if (timestamp == null) {
                            timestampMs = null;
                        } else {
                            timestampMs = timestamp.longValue();
                        }
                        CustomTimestampLogger logger = CustomTimestampLogger.INSTANCE;
                        Integer key = identifier.intValue();
                        Long value = timestampMs == null ? SystemClock.elapsedRealtime() : timestampMs.longValue();
                        // Timestamps are accepted only until onStartupComplete completes
                        // snapshotSubject. putIfAbsent keeps the first value per key: sending key
                        // 3 with 100 and then with 200 leaves 100. After completion the event is
                        // only logged and dropped, yet the reply is still success.
                        if (!logger.snapshotSubject.isDone()) {
                            logger.timestamps.putIfAbsent(key, value);
                        } else {
                            CustomTimestampLogger.LOGGER_NAME.atDefaultLevel()
                                    .withLogSite("com/google/android/flutter/plugins/primes/CustomTimestampLogger",
                                    "onCustomStartupEvent", 39, "CustomTimestampLogger.java")
                                    .log("custom timestamps already set. Not setting for key: %s", key);
                        }
                        result.success(null);
                        return;
                    }
                case "onStartupComplete":
                    {
                        CustomTimestampLogger logger = CustomTimestampLogger.INSTANCE;
                        // Completes the snapshot with the collected map and returns that same map
                        // to Dart; after this, onCustomStartupEvent no longer adds entries.
                        logger.snapshotSubject.complete(OptionalValue.of(logger.timestamps));
                        result.success(logger.timestamps);
                        return;
                    }
                case "recordCustomStartupTimer":
                    {
                        MetricExtension extension = parseMetricExtension(call);
                        // The current time is read on the boot-relative clock that process start
                        // times also use, so their difference is the time since process start.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        OptionalValue processStart;
                        // From API 24 the platform gives the process start time directly; older
                        // versions read it through ProcessStats, whose result can be empty.
                        if (Build.VERSION.SDK_INT >= 24) {
                            processStart = OptionalValue.of(android.os.Process.getStartElapsedRealtime());
                        } else {
                            processStart = ProcessStats.readStartTime();
                        }
                        if (!processStart.isPresent()) {
                            result.error("Unable to retrieve process creation time.", null, null);
                            return;
                        }
                        if (runIfLabelRegistered(label, labelName, result, new StartupTimerTask(label, processStart, elapsedRealtime, extension, 1))) {
                            // Replies with the milliseconds elapsed since process start: a start
                            // at 5000 and a current time of 7300 give 2300.
                            result.success(elapsedRealtime - (Long) processStart.get());
                        }
                        return;
                    }
                default:
                    // Unknown method names reply notImplemented, so the Dart side can tell them
                    // apart from errors.
                    result.notImplemented();
                    return;
            }
        }
        // Reached only when one of the five listed methods is called without a label argument.
        result.error("no_label_provided", "no label provided for Primes event; label is required", null);
    }
}
