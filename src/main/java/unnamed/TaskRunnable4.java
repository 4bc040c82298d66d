/*
 * A single Runnable class that carries two objects and a task id. run switches on the id to do one
 * of many small, unrelated jobs: lifecycle logging, preference cleanup, flag-store checks, survey
 * and event posting, credential metadata, gamepad attach and detach, and platform channel replies.
 * Each constructor decides which argument goes into first and which into second, and some swap the
 * order. The id passed must match the case that casts those fields the same way, or run can fail
 * with ClassCastException. Any id outside 0 to 19 runs the default case.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.auth.TokenData;
import com.google.android.libraries.surveys.internal.view.SurveyViewPager;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable4 implements Runnable {
    /**
     * Primary operand; its type depends on taskId and on the constructor used.
     */
    public final Object first;
    /**
     * Selects the case in run. It is fixed at construction and never checked against the argument
     * types.
     */
    private final int taskId;
    /**
     * Secondary operand, cast in run according to taskId.
     */
    public final Object second;

    /**
     * Casts first and second for the chosen case, makes one call or runs a short loop, then
     * returns. Only cases 5, 6 and 9 catch exceptions.
     */
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                ActivityStoppedListener activityStoppedListener = (ActivityStoppedListener) first;
                String activityName = (String) second;
                // Reports kind 6 with the activity name through the logger on the listener's
                // state. If that logger is a MetricsLoggerAdapter, this becomes recordMemory(null,
                // 6, activityName).
                activityStoppedListener.state.logger.log(6, activityName);
                return;
            }

            case 1: {
                ActivitySaveStateListener saveStateListener = (ActivitySaveStateListener) first;
                String activityName = (String) second;
                // Same as case 0 but with kind 5.
                saveStateListener.state.logger.log(5, activityName);
                return;
            }

            case 2: {
                Context context = (Context) first;
                String value = (String) second;
                SharedPreferences preferences = FlagPreferences.get(context);
                // The editor is created only at the first matching entry, so nothing is written
                // when no value matches.
                SharedPreferences.Editor editor = null;
                for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                    // Only String values equal to value are removed, and non-string entries are
                    // kept. A null value never matches, because String.equals(null) is false.
                    if (entry.getValue() instanceof String && entry.getValue().equals(value)) {
                        if (editor == null) {
                            editor = preferences.edit();
                        }
                        // Removals are held in the editor, so the map returned by getAll is not
                        // changed during the loop.
                        editor.remove(entry.getKey());
                    }
                }
                if (editor != null) {
                    // commit writes synchronously on this thread.
                    editor.commit();
                }
                return;
            }

            case 3: {
                FlagConfig flagConfig = (FlagConfig) first;
                String packageName = (String) second;
                // Logs an error only when protoDataStoreEnabled() is true and this package is
                // missing from the registered map. The StringBuilder is pre-sized to 183 plus the
                // package length.
                if (FlagRegistrations.protoDataStoreEnabled() && !FlagRegistrations.registeredPackages(flagConfig.context).containsKey(packageName)) {
                    Log.e("PhenotypeCombinedFlags", new StringBuilder(packageName.length() + 183).append("Config package ").append(packageName).append(" cannot use ProtoDataStore backing without declarative registration. See go/phenotype-android-integration#phenotype for more information. This will lead to stale flags.").toString());
                }
                return;
            }

            case 4: {
                FlagStore flagStoreImpl = (FlagStore) first;
                ObservableFuture future = (ObservableFuture) second;
                flagStoreImpl.handleFlagUpdate(future);
                return;
            }

            case 5: {
                FlagStore flagStoreImpl = (FlagStore) first;
                Future<?> future = (Future<?>) second;
                try {
                    // Blocks until the future finishes. Any Exception is logged as a warning that
                    // names the store's configPackage and is then dropped, so run still ends
                    // normally.
                    FutureUtils.getResult(future);
                } catch (Exception exception) {
                    String account = flagStoreImpl.configPackage;
                    Log.w("ProtoDataStoreFlagStore", new StringBuilder(account.length() + 73).append("Failed to store account on flag read for: ").append(account).append(" which may lead to stale flags.").toString(), exception);
                }
                return;
            }

            case 6: {
                Future<?> future = (Future<?>) first;
                Object object = second;
                int i = FlagRegistrations.DEFAULT_FLAG;
                try {
                    // Lets the checked ExecutionException be caught below.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // Only ExecutionException is caught and ignored; unchecked exceptions from
                    // getResult leave run.
                    FutureUtils.getResult(future);
                } catch (ExecutionException exception) {
                    String.valueOf(object).length();
                }
                return;
            }

            case 7: {
                NetworkCaller surveyController = (NetworkCaller) first;
                SurveyResponse surveyResponse = (SurveyResponse) second;
                // Converts the response with toEvent and posts the result on the caller's event
                // sink.
                surveyController.eventSink.post(surveyController.toEvent(surveyResponse));
                return;
            }

            case 8: {
                SurveyViewPager surveyViewPager = (SurveyViewPager) first;
                String questionId = (String) second;
                // Tells the pager's current page which question is now shown.
                surveyViewPager.getCurrentPage().onPageShown(questionId);
                return;
            }

            case 9: {
                CallCredentials credentials = (CallCredentials) first;
                MetadataApplier credentialsMetadataListener = (MetadataApplier) second;
                Map<String, List<String>> metadata;
                try {
                    // Metadata is assigned only on success, and both catch paths return, so apply
                    // never sees an unassigned map.
                    metadata = credentials.getRequestMetadata();
                } catch (Throwable exception) {
                    // An IOException maps to UNAVAILABLE, and any other Throwable, Errors
                    // included, maps to UNAUTHENTICATED. Both keep the exception as the cause.
                    if (exception instanceof IOException) {
                        credentialsMetadataListener.failureListener.fail(RpcStatus.UNAVAILABLE.withDescription("Credentials failed to obtain metadata").withCause(exception));
                        return;
                    }
                    credentialsMetadataListener.failureListener.fail(RpcStatus.UNAUTHENTICATED.withDescription("Failed computing credential metadata").withCause(exception));
                    return;
                }
                credentialsMetadataListener.apply(metadata);
                return;
            }

            case 10: {
                Map deviceMap = (Map) second;
                GamepadManager gamepadManager = (GamepadManager) first;
                int i = InputDispatcher.DEFAULT_FLAG;
                // Keys are read as Integer and values as GamepadDevice, and each entry attaches
                // one device.
                Iterator<?> iterator = deviceMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, GamepadDevice> entry = (Map.Entry<Integer, GamepadDevice>) iterator.next();
                    gamepadManager.attachDevice(entry.getKey(), entry.getValue());
                }
                return;
            }

            case 11: {
                Map deviceMap = (Map) second;
                GamepadManager gamepadManager = (GamepadManager) first;
                int i = InputDispatcher.DEFAULT_FLAG;
                // Detaches by key only; the values are not read.
                Iterator<?> iterator = deviceMap.keySet().iterator();
                while (iterator.hasNext()) {
                    gamepadManager.detachDevice((Integer) iterator.next());
                }
                return;
            }

            case 12: {
                // Here the constructor put the TokenData in first and the result in second, the
                // reverse of cases 13 and 15.
                MethodChannel.Result methodChannelResult = (MethodChannel.Result) second;
                TokenData tokenData = (TokenData) first;
                int i = AuthChannelHandler.DEFAULT_FLAG;
                // Replies once with a map of two entries: field b under "token" and field c under
                // "expiration".
                methodChannelResult.success(new FixedMapBuilder<String, Object>(2).put("token", tokenData.b).put("expiration", tokenData.c).build());
                return;
            }

            case 13: {
                MethodChannel.Result methodChannelResult = (MethodChannel.Result) first;
                Exception exception = (Exception) second;
                int i = AuthChannelHandler.DEFAULT_FLAG;
                // Sends the exception class name as the error code, then its message, then its
                // stack trace text as details.
                methodChannelResult.error(exception.getClass().getName(), exception.getMessage(), Log.getStackTraceString(exception));
                return;
            }

            case 14: {
                StreamSession streamSession = (StreamSession) first;
                StreamingChannelType streamingChannelType = (StreamingChannelType) second;
                ((BasicMessageChannel) streamSession.channel).send(streamingChannelType);
                return;
            }

            case 15: {
                MethodChannel.Result methodChannelResult = (MethodChannel.Result) first;
                Exception exception = (Exception) second;
                // Same error reply as case 13. Both use the (Result, Exception) constructor, so
                // only the id tells them apart.
                methodChannelResult.error(exception.getClass().getName(), exception.getMessage(), Log.getStackTraceString(exception));
                return;
            }

            case 16: {
                WebRtcRpcPlugin webRtcRpcPlugin = (WebRtcRpcPlugin) first;
                ByteBuffer byteBuffer = (ByteBuffer) second;
                // Sends the buffer through the plugin's messenger on a fixed channel name.
                webRtcRpcPlugin.messenger.send("cloudcast.google.com/webrtc_rpc", byteBuffer);
                return;
            }

            case 17: {
                // The helper's wrapped object must be a ConcurrentHashMap. The key is the
                // connection held in first, and a null key would make remove throw
                // NullPointerException.
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) ((ServiceHelper) second).wrapped;
                Object key = first;
                concurrentHashMap.remove(key);
                return;
            }

            case 18: {
                EventChannel eventBusData = (EventChannel) first;
                BusEvent event = (BusEvent) second;
                eventBusData.post(event);
                return;
            }

            case 19: {
                EventSlot eventBusData = (EventSlot) first;
                BusEvent event = (BusEvent) second;
                // A slot that already holds anything other than UNSET rejects a second value with
                // IllegalStateException. The value itself is stored under the slot's monitor.
                if (eventBusData.value != EventSlot.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                synchronized (eventBusData) {
                    eventBusData.value = event;
                }
                return;
            }

            default: {
                Object value = second;
                // Every id outside 0 to 19 lands here. second must be a Map.Entry whose key is the
                // executor that dispatches first.
                EventBusExecutor executor = (EventBusExecutor) ((Map.Entry<?, ?>) value).getKey();
                EventBusData eventBusData = (EventBusData) first;
                executor.dispatch(eventBusData);
            }
        }
    }

    /**
     * Layout for case 2: the context goes in first and the preference value to remove in second.
     */
    public TaskRunnable4(Context context, String value, int taskId) {
        this.taskId = taskId;
        first = context;
        second = value;
    }

    /**
     * Stores the connection in first and the helper in second, the layout case 17 reads. Both byte
     * arrays are ignored.
     */
    public TaskRunnable4(ServiceHelper serviceHelper, Object connection, int taskId, byte[] bytes, byte[] bytes2) {
        this.taskId = taskId;
        second = serviceHelper;
        first = connection;
    }

    public TaskRunnable4(SurveyViewPager surveyViewPager, String questionId, int taskId) {
        this.taskId = taskId;
        first = surveyViewPager;
        second = questionId;
    }

    /**
     * Layout read by case 1.
     */
    public TaskRunnable4(ActivitySaveStateListener saveStateListener, String activityName, int taskId) {
        this.taskId = taskId;
        first = saveStateListener;
        second = activityName;
    }

    /**
     * Layout read by case 0.
     */
    public TaskRunnable4(ActivityStoppedListener activityStoppedListener, String activityName, int taskId) {
        this.taskId = taskId;
        first = activityStoppedListener;
        second = activityName;
    }

    public TaskRunnable4(FlagConfig flagConfig, String packageName, int i) {
        taskId = i;
        first = flagConfig;
        second = packageName;
    }

    public TaskRunnable4(FlagStore flagStoreImpl, ObservableFuture mutationServiceState, int taskId) {
        this.taskId = taskId;
        first = flagStoreImpl;
        second = mutationServiceState;
    }

    public TaskRunnable4(NetworkCaller surveyController, SurveyResponse surveyResponse, int taskId) {
        this.taskId = taskId;
        first = surveyController;
        second = surveyResponse;
    }

    /**
     * Layout read by case 9; both byte arrays are ignored.
     */
    public TaskRunnable4(CallCredentials credentials, MetadataApplier credentialsMetadataListener, int taskId, byte[] bytes, byte[] bytes2) {
        this.taskId = taskId;
        first = credentials;
        second = credentialsMetadataListener;
    }

    public TaskRunnable4(StreamSession streamSession, StreamingChannelType streamingChannelType, int taskId) {
        this.taskId = taskId;
        first = streamSession;
        second = streamingChannelType;
    }

    public TaskRunnable4(WebRtcRpcPlugin webRtcRpcPlugin, ByteBuffer byteBuffer, int taskId) {
        this.taskId = taskId;
        first = webRtcRpcPlugin;
        second = byteBuffer;
    }

    /**
     * Puts the map in second and the manager in first, which suits cases 10 and 11; those two
     * differ only by id.
     */
    public TaskRunnable4(Map deviceMap, GamepadManager gamepadManager, int taskId) {
        this.taskId = taskId;
        second = deviceMap;
        first = gamepadManager;
    }

    /**
     * Stores the future in first and the value in second, the layout case 6 reads.
     */
    public TaskRunnable4(ObservableFuture future, String value, int taskId) {
        this.taskId = taskId;
        first = future;
        second = value;
    }

    public TaskRunnable4(EventChannel eventBusData, BusEvent event, int taskId) {
        this.taskId = taskId;
        first = eventBusData;
        second = event;
    }

    public TaskRunnable4(EventSlot eventBusData, BusEvent event, int taskId) {
        this.taskId = taskId;
        first = eventBusData;
        second = event;
    }

    /**
     * Swaps the arguments, putting the token data in first and the result in second, as case 12
     * expects.
     */
    public TaskRunnable4(MethodChannel.Result methodChannelResult, TokenData tokenData, int taskId) {
        this.taskId = taskId;
        second = methodChannelResult;
        first = tokenData;
    }

    /**
     * Shared by cases 13 and 15.
     */
    public TaskRunnable4(MethodChannel.Result methodChannelResult, Exception exception, int taskId) {
        this.taskId = taskId;
        first = methodChannelResult;
        second = exception;
    }

    /**
     * Stores the entry in second and the data in first, as the default case reads.
     */
    public TaskRunnable4(Map.Entry<?, ?> entry, EventBusData eventBusData, int taskId) {
        this.taskId = taskId;
        second = entry;
        first = eventBusData;
    }
}
