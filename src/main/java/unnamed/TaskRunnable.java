/*
 * Packs many unrelated deferred tasks into one Runnable type. Each constructor stores a type code
 * and writes its arguments into the four Object slots in its own order; run switches on the code
 * and casts the slots back. Codes 0, 2, 3 and 4 deliver EventDispatcher load events to a
 * DispatchListener, and 1 closes a menu and acts on a menu item. Codes 5 to 9 apply a state
 * record, record a metric or invoke a MethodChannel call. Codes 10 to 13 route measurement
 * bundling through a service holder, with 10 enqueueing a new code-13 task. Code 14 logs an
 * analytics event, 15 loads sampling settings, 16 fetches a web login token, and 17 onward close
 * RPC streams. A task must carry a code whose branch reads the slots in the order its constructor
 * wrote them.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several deferred tasks, chosen by {@link #taskType}; the four object slots hold that task's arguments.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Any value not matched by a case runs the default branch, which is the stream-close path.
     */
    private final int taskType;
    /**
     * Each constructor fills all four slots, each in its own order, so a slot's meaning depends on
     * taskType alone.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Overload resolution picks this one in upstreamDiscarded, with code 4, and case 4 reads the
     * period id from the third slot.
     */
    public TaskRunnable(EventDispatcher eventDispatcher, DispatchListener eventListener, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData, int taskType, byte[] unusedFirst, byte[] unusedSecond) {
        this.taskType = taskType;
        this.first = eventDispatcher;
        this.second = eventListener;
        this.third = mediaPeriodId;
        this.fourth = mediaLoadData;
    }

    /**
     * Used for codes 0, 2 and 3; the load info sits in the third slot and the load data in the
     * fourth, the order those branches read them.
     */
    public TaskRunnable(EventDispatcher eventDispatcher, DispatchListener eventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int taskType, byte[] unusedFirst, byte[] unusedSecond) {
        this.taskType = taskType;
        this.first = eventDispatcher;
        this.second = eventListener;
        this.third = loadEventInfo;
        this.fourth = mediaLoadData;
    }

    /**
     * Layout for cases 5 and 6: record first, collection second, state third, owner fourth.
     */
    public TaskRunnable(RecordOwner recordOwner, StateRecord snackbarRecord, RecordState recordState, Collection collection, int taskType, byte[] unusedFirst, byte[] unusedSecond) {
        this.taskType = taskType;
        this.fourth = recordOwner;
        this.first = snackbarRecord;
        this.third = recordState;
        this.second = collection;
    }

    /**
     * Layout for case 12: the client's host supplies the service holder, and the constructor's
     * firstValue reaches BatchTaskRunnable ahead of secondValue.
     */
    public TaskRunnable(MeasurementServiceClient serviceClient, AtomicReference atomicReference, String firstValue, String secondValue, int taskType) {
        this.taskType = taskType;
        this.third = serviceClient;
        this.second = atomicReference;
        this.fourth = firstValue;
        this.first = secondValue;
    }

    /**
     * Built by case 10 with code 13: holder first, string second, callback third, event fourth, as
     * case 13 reads them.
     */
    public TaskRunnable(ServiceHolder serviceHolder, EventData eventData, String value, BundleCallback bundleCallback, int taskType) {
        this.taskType = taskType;
        this.first = serviceHolder;
        this.fourth = eventData;
        this.second = value;
        this.third = bundleCallback;
    }

    /**
     * Layout for case 10: the event is read from the first slot and the string from the second.
     */
    public TaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleCallback bundleCallback, EventData eventData, String value, int taskType) {
        this.taskType = taskType;
        this.fourth = appMeasurementDynamiteService;
        this.third = bundleCallback;
        this.first = eventData;
        this.second = value;
    }

    /**
     * Layout for case 11: both strings reach BatchTaskRunnable in constructor order, after the
     * consent settings are read.
     */
    public TaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleCallback bundleCallback, String firstValue, String secondValue, int taskType) {
        this.taskType = taskType;
        this.fourth = appMeasurementDynamiteService;
        this.third = bundleCallback;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * Layout for case 14: the event name is fixed to "_err" in the first slot, and value is used
     * as the origin.
     */
    public TaskRunnable(AnalyticsEventReporter eventReporter, String value, Bundle bundle, int taskType) {
        this.taskType = taskType;
        this.fourth = eventReporter;
        this.second = value;
        this.first = "_err";
        this.third = bundle;
    }

    /**
     * Layout for case 7: number becomes the first long passed to record and otherNumber the
     * second.
     */
    public TaskRunnable(MetricEvent metricEvent, Number number, Number otherNumber, MetricExtension metricMetadata, int taskType) {
        this.taskType = taskType;
        this.third = metricEvent;
        this.fourth = number;
        this.first = otherNumber;
        this.second = metricMetadata;
    }

    /**
     * Layout for case 15; paramsSupplier may be null, and case 15 then builds a strategy from
     * default parameters.
     */
    public TaskRunnable(Sampler sampler, StrategyFactory strategyFactory, MetricsRecorder metricsRecorder, ValueSupplier paramsSupplier, int taskType) {
        this.taskType = taskType;
        this.third = sampler;
        this.fourth = strategyFactory;
        this.first = metricsRecorder;
        this.second = paramsSupplier;
    }

    /**
     * Layout for case 16: firstValue is the account name, secondValue the single URL, and result
     * receives the outcome.
     */
    public TaskRunnable(WebLoginHelperPlugin webLoginHelperPlugin, String firstValue, String secondValue, MethodChannel.Result result, int taskType) {
        this.taskType = taskType;
        this.third = webLoginHelperPlugin;
        this.first = firstValue;
        this.second = secondValue;
        this.fourth = result;
    }

    /**
     * Layout for cases 8 and 9: the method name is fixed to "onMessage", object is the call's
     * arguments and resultFuture its reply callback.
     */
    public TaskRunnable(InputState inputState, Object object, ResultFuture resultFuture, int taskType, byte[] unusedFirst, byte[] unusedSecond) {
        this.taskType = taskType;
        this.fourth = inputState;
        this.second = "onMessage";
        this.first = object;
        this.third = resultFuture;
    }

    /**
     * Layout for case 17: status, progress and headers are read back as the closed arguments.
     */
    public TaskRunnable(CallStreamListener callStreamListener, RpcStatus streamStatus, StreamProgress streamProgress, RpcHeaders streamMetadata, int taskType) {
        this.taskType = taskType;
        this.first = callStreamListener;
        this.fourth = streamStatus;
        this.second = streamProgress;
        this.third = streamMetadata;
    }

    /**
     * Layout for case 18, which closes the delegate's inner listener.
     */
    public TaskRunnable(ListenerDelegate listenerDelegate, RpcStatus streamStatus, StreamProgress streamProgress, RpcHeaders streamMetadata, int taskType) {
        this.taskType = taskType;
        this.second = listenerDelegate;
        this.fourth = streamStatus;
        this.first = streamProgress;
        this.third = streamMetadata;
    }

    /**
     * Layout for case 19 and for the default branch.
     */
    public TaskRunnable(StreamTask streamTask, RpcStatus streamStatus, StreamProgress streamProgress, RpcHeaders streamMetadata, int taskType) {
        this.taskType = taskType;
        this.second = streamTask;
        this.fourth = streamStatus;
        this.first = streamProgress;
        this.third = streamMetadata;
    }

    /**
     * Layout for case 1: controller first, item second, hover handler third, menu info fourth; the
     * menu info may be null, and the menu close is then skipped.
     */
    public TaskRunnable(MenuHoverHandler hoverHandler, MenuInfo analyticsLogger, MenuItem menuItem, MenuController menuController, int taskType, byte[] unusedFirst, byte[] unusedSecond, byte[] unusedThird) {
        this.taskType = taskType;
        this.third = hoverHandler;
        this.fourth = analyticsLogger;
        this.second = menuItem;
        this.first = menuController;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        // Set only by case 13, so that its finally block can hand either the bundle or null to the
        // callback.
        byte[] bytes = null;
        // Starts at 1 so that case 16's default branch reports 0 when the status code is
        // unrecognised.
        int statusNumber = 1;
        switch (taskType) {
            case 0: {
                // Window index and period id are read from the dispatcher at run time; both are
                // final, so a delayed post still sees the values the dispatcher was built with.
                EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                ((DispatchListener) this.second).onLoadStarted(eventDispatcher.windowIndex, (MediaPeriodId) eventDispatcher.mediaPeriodId, (LoadEventInfo) this.third, (MediaLoadData) this.fourth);
                return;
            }
            case 1: {
                // The popup flag is raised only around menu.close(false) and lowered right after,
                // so it applies to that one close.
                if (this.fourth != null) {
                    ((MenuHoverHandler) this.third).popup.closeImmediately = true;
                    ((MenuInfo) this.fourth).menu.close(false);
                    ((MenuHoverHandler) this.third).popup.closeImmediately = false;
                }
                MenuItem menuItem = (MenuItem) this.second;
                // Only an enabled item that has a submenu is passed to performItemAction, with the
                // value 4.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuController) this.first).performItemAction(menuItem, 4);
                }
                return;
            }
            case 2: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                ((DispatchListener) this.second).onLoadCompleted(eventDispatcher.windowIndex, (MediaPeriodId) eventDispatcher.mediaPeriodId, (LoadEventInfo) this.third, (MediaLoadData) this.fourth);
                return;
            }
            case 3: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                ((DispatchListener) this.second).onLoadCanceled(eventDispatcher.windowIndex, (MediaPeriodId) eventDispatcher.mediaPeriodId, (LoadEventInfo) this.third, (MediaLoadData) this.fourth);
                return;
            }
            case 4: {
                ((DispatchListener) this.second).onUpstreamDiscarded(((EventDispatcher) this.first).windowIndex, (MediaPeriodId) this.third, (MediaLoadData) this.fourth);
                return;
            }
            case 5: {
                ((StateRecord) this.first).apply((RecordOwner) this.fourth, (RecordState) this.third, (Collection) this.second);
                return;
            }
            case 6: {
                ((StateRecord) this.first).apply((RecordOwner) this.fourth, (RecordState) this.third, (Collection) this.second);
                return;
            }
            case 7: {
                int indexUnset = PrimesPlugin.INDEX_UNSET;
                // Both Number slots are converted to long, fourth then first, before recording
                // through the MetricDispatcher instance.
                MetricDispatcher.getInstance().record((MetricEvent) this.third, ((Number) this.fourth).longValue(), ((Number) this.first).longValue(), (MetricExtension) this.second);
                return;
            }
            case 8: {
                ((MethodChannel) ((InputState) this.fourth).channel).invokeMethod((String) this.second, this.first, (MethodChannel.Result) this.third);
                return;
            }
            case 9: {
                ((MethodChannel) ((InputState) this.fourth).channel).invokeMethod((String) this.second, this.first, (MethodChannel.Result) this.third);
                return;
            }
            case 10: {
                ServiceHolder serviceHolder = ((AppMeasurementDynamiteService) this.fourth).core.getServiceHolder();
                // The thread and initialisation checks run before any use of the service.
                serviceHolder.checkThread();
                serviceHolder.checkInitialized();
                // Any nonzero availability code sends an empty byte array to the callback and
                // stops, so no code-13 task is queued.
                if (serviceHolder.getUtils().getServiceAvailability() != 0) {
                    serviceHolder.getLogger().warning.log("Not bundling data. Service unavailable or out of date");
                    serviceHolder.getUtils().sendBytes((BundleCallback) this.third, new byte[0]);
                    return;
                }
                String value = (String) this.second;
                EventData eventData = (EventData) this.first;
                // Bundling is deferred: a code-13 task carrying the same event, string and
                // callback is enqueued on the holder.
                serviceHolder.enqueue(new TaskRunnable(serviceHolder, eventData, value, (BundleCallback) this.third, 13));
                return;
            }
            case 11: {
                ServiceHolder serviceHolder = ((AppMeasurementDynamiteService) this.fourth).core.getServiceHolder();
                serviceHolder.checkThread();
                serviceHolder.checkInitialized();
                // Consent settings are read with false and passed, with both strings and the
                // callback, to a BatchTaskRunnable built with tag 0.
                ConsentSettings consentSettings = serviceHolder.getConsentSettings(false);
                String secondValue = (String) this.second;
                String firstValue = (String) this.first;
                serviceHolder.enqueue(new BatchTaskRunnable(serviceHolder, firstValue, secondValue, consentSettings, (BundleCallback) this.third, 0));
                return;
            }
            case 12: {
                ServiceHolder serviceHolder = ((MeasurementServiceClient) this.third).host.getServiceHolder();
                serviceHolder.checkThread();
                serviceHolder.checkInitialized();
                ConsentSettings consentSettings = serviceHolder.getConsentSettings(false);
                String firstValue = (String) this.first;
                String fourthValue = (String) this.fourth;
                AtomicReference reference = (AtomicReference) this.second;
                // Same shape as case 11, but the holder comes from the client's host, the
                // AtomicReference slot is passed, and the tag is 1.
                serviceHolder.enqueue(new BatchTaskRunnable(serviceHolder, reference, fourthValue, firstValue, consentSettings, 1));
                return;
            }
            case 13: {
                // The finally block runs on every exit, including the early return. The callback
                // therefore always gets sendBytes: null when there is no service or a
                // RemoteException occurs, and the bundled bytes on success.
                try {
                    MeasurementService service = ((ServiceHolder) this.first).service;
                    if (service == null) {
                        ((HostComponent) this.first).getLogger().error.log("Discarding data. Failed to send event to service to bundle");
                        return;
                    }
                    bytes = service.bundleEvent((EventData) this.fourth, (String) this.second);
                    ((ServiceHolder) this.first).releaseRetry();
                    return;
                }
                catch (RemoteException remoteException) {
                    ((HostComponent) this.first).getLogger().error.log("Failed to send event to the service to bundle", remoteException);
                }
                finally {
                    ((HostComponent) this.first).getUtils().sendBytes((BundleCallback) this.third, bytes);
                }
                return;
            }
            case 14: {
                EventFactory eventFactory = ((AnalyticsEventReporter) this.fourth).manager.getEventFactory();
                ((AnalyticsEventReporter) this.fourth).manager.getClock();
                long currentTimeMillis = System.currentTimeMillis();
                Bundle bundle = (Bundle) this.third;
                String name = (String) this.first;
                // Built from the second slot, the first slot's name ("_err" from this
                // constructor), the bundle, "auto", the current wall-clock time and false; it is
                // then logged with the second slot as its origin.
                EventData eventData = eventFactory.createEvent((String) this.second, name, bundle, "auto", currentTimeMillis, false);
                Object manager = ((AnalyticsEventReporter) this.fourth).manager;
                Checks.checkNotNull(eventData);
                String origin = (String) this.second;
                ((MeasurementManager) manager).logEvent(eventData, origin);
                return;
            }
            case 15: {
                try {
                    // Reading the config may throw. Any Throwable disables the sampler, and the
                    // strategy step below still runs afterwards.
                    ConfigurationValue configurationValue = (ConfigurationValue) ((MetricsRecorder) this.first).get();
                    boolean enabled = configurationValue.isEnabled();
                    ((Sampler) this.third).enabled = enabled;
                    SamplingRate samplingRate = SamplingRate.from(configurationValue.getRate());
                    ((Sampler) this.third).samplingRate = samplingRate;
                }
                catch (Throwable throwable) {
                    Sampler.logger.atWarning().withCause(throwable)
                            .withLogSite("com/google/android/libraries/performance/primes/sampling/Sampler",
                            "fetchSamplingConfig", 78, "Sampler.java").log("Couldn't get config");
                    ((Sampler) this.third).enabled = false;
                }
                Sampler sampler = (Sampler) this.third;
                // With the sampler disabled and a supplier present, the strategy is left as it
                // was; with no supplier, a default strategy is built whether sampling is enabled
                // or not.
                if (sampler.enabled && this.second != null) {
                    try {
                        SamplingParams samplingParams = (SamplingParams) ((ValueSupplier) this.second).get();
                        ((Sampler) this.third).strategy = ((StrategyFactory) this.fourth).create(samplingParams);
                        return;
                    }
                    catch (Throwable throwable) {
                        Sampler.logger.atWarning().withCause(throwable)
                                .withLogSite("com/google/android/libraries/performance/primes/sampling/Sampler",
                                "fetchSamplingConfig", 86, "Sampler.java").log("Couldn't get sampling strategy");
                        // Fallback when the supplier or the factory throws: period 0, mode 1, and
                        // presence bits 2 and 4 set, so a presentFields of 0 becomes 2 and then 6.
                        MessageBuilder builder = SamplingParams.DEFAULT_INSTANCE.createBuilder();
                        // A builder already marked built goes through copyOnWrite, and the flag is
                        // cleared, before its instance fields are written.
                        if (builder.isBuilt) {
                            builder.copyOnWrite();
                            builder.isBuilt = false;
                        }
                        SamplingParams params = (SamplingParams) builder.instance;
                        int presentFields = params.presentFields |= 2;
                        params.period = 0L;
                        params.mode = 1;
                        params.presentFields = presentFields | 4;
                        SamplingParams fallbackParams = (SamplingParams) builder.build();
                        sampler.strategy = ((StrategyFactory) this.fourth).create(fallbackParams);
                        return;
                    }
                }
                // Without a supplier, only mode 2 and presence bit 4 are set before the strategy
                // is built.
                if (this.second == null) {
                    MessageBuilder builder = SamplingParams.DEFAULT_INSTANCE.createBuilder();
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    SamplingParams params = (SamplingParams) builder.instance;
                    params.mode = 2;
                    params.presentFields |= 4;
                    SamplingParams defaultParams = (SamplingParams) builder.build();
                    sampler.strategy = ((StrategyFactory) this.fourth).create(defaultParams);
                }
                return;
            }
            case 16: {
                String name = (String) this.first;
                // The account name comes from the first slot, and the URL list holds only the
                // second slot.
                Account account = new Account(name, "com.google");
                WebLoginHelperPlugin webLoginHelperPlugin = (WebLoginHelperPlugin) this.third;
                Context context = webLoginHelperPlugin.context;
                UrlAccumulator accumulator = new UrlAccumulator((short[]) null);
                try {
                    String[] urls = {(String) this.second};
                    Checks.checkArgument(true, "Must have at least one URL.");
                    // The token fetched for this account and URL is Base64-decoded before it is
                    // parsed.
                    byte[] data = Base64.decode(TokenFetcher.fetchToken(context, account, WebLoginUtil.toUrlList(urls)), 9);
                    WebLoginResponse response;
                    try {
                        ExtensionRegistry registry = ExtensionRegistry.empty();
                        response = ProtoParser.parse(WebLoginResponse.DEFAULT_INSTANCE, data, registry);
                    }
                    catch (InvalidProtocolBufferException parseException) {
                        // A parse failure becomes a WebLoginException, so it is reported through
                        // the catch below like any other failure.
                        throw new WebLoginException("Couldn't read data from server.", parseException);
                    }
                    // A missing response, or one without presence bit 1, is rejected before the
                    // status is read; a missing status falls back to the default instance.
                    if (response == null || (response.presentFields & 1) == 0) {
                        throw new WebLoginException("Invalid response.");
                    }
                    WebLoginStatus status = response.status;
                    if (status == null) {
                        status = WebLoginStatus.DEFAULT_INSTANCE;
                    }
                    // Status numbers are shifted down by one for the switch, with 0 first mapped
                    // to 1, so both 0 and 1 reach the default branch. For example, forNumber 2
                    // reaches case 1, 3 reaches case 2 and 6 reaches case 5.
                    int code = StatusCodes.forNumber(status.code);
                    if (code == 0) {
                        code = 1;
                    }
                    switch (--code) {
                        case 1: {
                            Set<String> set = WebLoginUtil.extractUrls(status.entries, accumulator);
                            Handler mainHandler = ((WebLoginHelperPlugin) this.third).mainHandler;
                            String url = (String) this.second;
                            // The URLs collected in the accumulator go, with the result and the
                            // requested URL, into a TaskRunnable3 posted on the main handler.
                            mainHandler.post(new TaskRunnable3((MethodChannel.Result) this.fourth, set, url, 7));
                            return;
                        }
                        case 2:
                            // Thrown here so the catch below reports it through the channel result
                            // like the other failures.
                            throw new IOException("Request failed, but server said RETRY.");
                        case 5: {
                            WebLoginUtil.extractUrls(status.entries, accumulator);
                            // Each failed account's status is shifted the same way. Shifted values
                            // 1 and 3 are skipped, 2 throws RecoverableAuthException at once, and
                            // any other value is logged as its shifted number and then skipped.
                            for (FailedAccount failedAccount : status.failedAccounts) {
                                int accountStatus = failedAccount.status;
                                int statusIndex = AccountStatuses.forNumber(accountStatus);
                                if (statusIndex == 0) {
                                    statusIndex = 1;
                                }
                                switch (--statusIndex) {
                                    case 1:
                                    case 3:
                                        continue;
                                    case 2: {
                                        String accountName = failedAccount.accountName;
                                        throw new RecoverableAuthException();
                                    }
                                    default: {
                                        int unrecognizedStatus = AccountStatuses.forNumber(accountStatus);
                                        if (unrecognizedStatus == 0) {
                                            unrecognizedStatus = 1;
                                        }
                                        unrecognizedStatus--;
                                        Log.w("WebLoginHelper",
                                                new StringBuilder(47)
                                                .append("Unrecognized failed account status: ").append(unrecognizedStatus)
                                                .toString());
                                        continue;
                                    }
                                }
                            }
                            // Reached only when no account threw, including when the
                            // failed-account list is empty.
                            throw new WebLoginException("Authorization failed, but no recoverable accounts.");
                        }
                        default: {
                            String text = String.valueOf(status);
                            String.valueOf(text).length();
                            Log.w("WebLoginHelper", "Unexpected response: ".concat(String.valueOf(text)));
                            // The message reports the shifted code: forNumber 5 gives 4, and 0
                            // gives 0.
                            int reportedCode = StatusCodes.forNumber(status.code);
                            if (reportedCode != 0) {
                                statusNumber = reportedCode;
                            }
                            statusNumber--;
                            String message = new StringBuilder(36).append("Unknown response status: ").append(statusNumber)
                                    .toString();
                            throw new WebLoginException(message);
                        }
                    }
                }
                catch (WebLoginException | RecoverableAuthException | IOException | IllegalArgumentException exception) {
                    // Every listed failure, including the retry IOException and argument errors,
                    // is passed with the result to a TaskRunnable4 with tag 15 on the main
                    // handler.
                    webLoginHelperPlugin.mainHandler.post(new TaskRunnable4((MethodChannel.Result) this.fourth, exception, 15));
                    return;
                }
            }
            case 17: {
                ((CallStreamListener) this.first).closed((RpcStatus) this.fourth, (StreamProgress) this.second, (RpcHeaders) this.third);
                return;
            }
            case 18: {
                ((ListenerDelegate) this.second).delegate.closed((RpcStatus) this.fourth, (StreamProgress) this.first, (RpcHeaders) this.third);
                return;
            }
            case 19: {
                // prepareClose runs on the stream before its listener's closed callback is
                // invoked.
                ManagedStream.prepareClose(((StreamTask) this.second).stream);
                ((StreamTask) this.second).stream.listener.closed((RpcStatus) this.fourth, (StreamProgress) this.first, (RpcHeaders) this.third);
                return;
            }
            default: {
                // Any code not matched above lands here and runs the case-19 close, so its second
                // slot must hold a StreamTask.
                ManagedStream.prepareClose(((StreamTask) this.second).stream);
                ((StreamTask) this.second).stream.listener.closed((RpcStatus) this.fourth, (StreamProgress) this.first, (RpcHeaders) this.third);
                return;
            }
        }
    }
}
