/*
 * Runs one of many deferred actions, chosen by kind, on the two objects fixed at construction:
 * media period and codec events, video player analytics, task and future completion, cast status
 * updates, service binding, API connection results and sign-in responses. Each constructor stores
 * its two arguments in first and second, but which argument lands in which slot differs by
 * constructor. run casts the slots back to the types its case expects. Nothing checks that kind
 * matches the constructor used, so a mismatch surfaces as a ClassCastException inside run.
 */
package unnamed;

import android.media.MediaCodec;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind},
 * on the two objects it was created with.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 19 each have a case, and any other value goes to the
     * sign-in handling in default.
     */
    private final int kind;
    /**
     * Holds the owner for some constructors and the payload for others, so only the matching case
     * in run knows its type.
     */
    public final Object second;
    /**
     * Like second, its type depends on which constructor built this instance.
     */
    public final Object first;

    @Override
    public final void run() {
        int kind = this.kind;
        // Used only in case 4, as the data type given to an unbounded stream.
        int otherValue = 7;
        // Starts at 1 and is cleared only in cases 12, 13, 15 and 16, when the incoming text or
        // standby state equals the stored one.
        int changed = 1;
        // Set only in case 4.
        boolean isUnbounded = false;
        switch (kind) {
            // Reports a released period to the listener, using the event target and period key
            // held by the logger.
            case 0: {
                Object first = this.first;
                Object second = this.second;
                AnalyticsLogger logger = (AnalyticsLogger) first;
                ((MediaEventListener) second).onPeriodReleased(logger.eventTarget, (MediaPeriodKey) logger.periodKey);
                break;
            }
            // Same as case 0, but reports the period as prepared.
            case 1: {
                Object first = this.first;
                Object second = this.second;
                AnalyticsLogger logger = (AnalyticsLogger) first;
                ((MediaEventListener) second).onPeriodPrepared(logger.eventTarget, (MediaPeriodKey) logger.periodKey);
                break;
            }
            // The pending flag is cleared before loadUri runs, so anything loadUri reads already
            // sees the request as no longer pending.
            case 2: {
                Object second = this.second;
                Object first = this.first;
                UriLoadTask loader = (UriLoadTask) second;
                loader.pending = false;
                loader.loadUri((Uri) first);
                break;
            }
            case 3: {
                Object second = this.second;
                Object first = this.first;
                // The shutdown check, the decrement and the flush all happen under the state's
                // lock, as one step for any other code holding the same lock.
                synchronized (((CodecCallbackState) second).lock) {
                    // Once shut down, the flush completion is dropped and run returns with nothing
                    // changed.
                    if (!((CodecCallbackState) second).shutDown) {
                        // Each queued flush adds to the count, and only the completion that brings
                        // it to zero does the work. Example: a count of 2 drops to 1 and stops;
                        // the next run reaches 0 and flushes.
                        long remaining = ((CodecCallbackState) second).pendingFlushCount + -1;
                        ((CodecCallbackState) second).pendingFlushCount = remaining;
                        if (remaining > 0) {
                            // This break leaves both the synchronized block and the switch, which
                            // releases the lock.
                            break;
                        } else if (remaining < 0) {
                            IllegalStateException illegalStateException = new IllegalStateException();
                            ((CodecCallbackState) second).setInternalException(illegalStateException);
                            return;
                        } else {
                            ((CodecCallbackState) second).flushInternal();
                            if (first != null) {
                                // An IllegalStateException is recorded as is, and any other
                                // exception is wrapped in one, so setInternalException always
                                // receives an IllegalStateException.
                                try {
                                    ((MediaCodec) first).start();
                                } catch (IllegalStateException e) {
                                    ((CodecCallbackState) second).setInternalException(e);
                                } catch (Exception e2) {
                                    IllegalStateException illegalStateException2 = new IllegalStateException(e2);
                                    ((CodecCallbackState) second).setInternalException(illegalStateException2);
                                }
                            }
                            break;
                        }
                    }
                    // Reached only when the state is already shut down.
                    return;
                }
            }
            case 4: {
                Object first = this.first;
                Object second = this.second;
                ProgressiveLoadPeriod period = (ProgressiveLoadPeriod) first;
                // When metadata headers are present, the given map is replaced by an unseekable
                // map built with Long.MIN_VALUE + 1; otherwise the given map is kept.
                period.seekMap = period.metadataHeaders == null ? (SeekPointMap) second : new UnseekablePointMap(-9223372036854775807L);
                // Duration is read from the passed map, not from the stored seekMap, so it is the
                // same whichever map was stored above.
                period.durationUs = ((SeekPointMap) second).getDurationUs();
                // The stream counts as unbounded only when length is -1 and the map's duration
                // equals Long.MIN_VALUE + 1; either condition alone leaves isUnbounded false.
                if (period.length == -1 && ((SeekPointMap) second).getDurationUs() == -9223372036854775807L) {
                    isUnbounded = true;
                }
                period.isLive = isUnbounded;
                // Example: an unbounded stream gets dataType 7 and every other stream gets 1.
                period.dataType = true != isUnbounded ? 1 : otherValue;
                // The listener receives the passed map's own isSeekable, even when the stored
                // seekMap was swapped for the unseekable one.
                period.listener.onSourceInfoRefreshed(period.durationUs, ((SeekPointMap) second).isSeekable(), period.isLive);
                // maybeFinishPrepare runs only while the period is unprepared, so a seek map
                // arriving after preparation only refreshes the listener.
                if (!period.prepared) {
                    period.maybeFinishPrepare();
                    break;
                }
                break;
            }
            case 5: {
                Object second = this.second;
                Object first = this.first;
                // The player is reached through the bridge stored as the wrapper's target. It
                // keeps the new decoder stats, and analytics then records event 1022 stamped with
                // readingEventTime.
                Object obj = ((EventListenerWrapper) second).target;
                int i = PlatformInfo.sdkInt;
                VideoPlayer player = ((PlayerListenerBridge) obj).player;
                player.decoderStats = (DecoderStats) first;
                AnalyticsDispatcher analytics = player.analytics;
                analytics.sendEvent(analytics.readingEventTime(), 1022, new IndexedAnalyticsEvent(17));
                break;
            }
            case 6: {
                Object second = this.second;
                Object first = this.first;
                Object obj = ((EventListenerWrapper) second).target;
                int i = PlatformInfo.sdkInt;
                PlayerListenerBridge bridge = (PlayerListenerBridge) obj;
                AnalyticsDispatcher analytics = bridge.player.analytics;
                VideoDimensions size = (VideoDimensions) first;
                // Analytics hears about the size first, then each registered listener in iteration
                // order, all with the same size object.
                analytics.onVideoSizeChanged(size);
                for (VideoEventListener listener : bridge.player.listeners) {
                    listener.onVideoSizeChanged(size);
                }
                break;
            }
            case 7: {
                Object second = this.second;
                ((CounterSet) this.first).ensureUpdated();
                Object obj = ((EventListenerWrapper) second).target;
                int i = PlatformInfo.sdkInt;
                PlayerListenerBridge bridge = (PlayerListenerBridge) obj;
                AnalyticsDispatcher analytics = bridge.player.analytics;
                analytics.sendEvent(analytics.playingEventTime(), 1025, new PlayingAnalyticsEvent(7));
                // Cleared after the event is sent, which drops the stats that case 5 stored.
                bridge.player.decoderStats = null;
                break;
            }
            case 8: {
                Object first = this.first;
                Object second = this.second;
                // Unlike cases 5 to 7, the wrapper sits in first and the payload in second,
                // matching the Object constructor.
                Object obj = ((EventListenerWrapper) first).target;
                int i = PlatformInfo.sdkInt;
                PlayerListenerBridge bridge = (PlayerListenerBridge) obj;
                AnalyticsDispatcher analytics = bridge.player.analytics;
                // Every payload is reported to analytics, but listeners hear about it only when it
                // is the current output.
                analytics.sendEvent(analytics.readingEventTime(), 1027, new PayloadAnalyticsEvent(second, 13));
                VideoPlayer player = bridge.player;
                // A reference comparison: only the exact object set as the player's video output
                // triggers onRenderedFirstFrame for each listener.
                if (player.videoOutput == second) {
                    for (Object listener : player.listeners) {
                        ((VideoEventListener) listener).onRenderedFirstFrame();
                    }
                    break;
                }
                break;
            }
            case 9:
                // The finally block makes the tracker's onTaskDone run even when the task throws;
                // the exception still propagates out of run.
                try {
                    ((Runnable) this.second).run();
                } finally {
                    ((TaskTracker) this.first).onTaskDone();
                }
                break;
            case 10: {
                Object target = this.first;
                Object task = this.second;
                try {
                    // The callable's result or failure is offered to the completer's future, and
                    // attemptedSetting becomes true in either path, even when no future is
                    // attached.
                    Object result = ((Callable) task).call();
                    ((FutureCompleter) target).attemptedSetting = true;
                    ResultFuture future = ((FutureCompleter) target).resultFuture;
                    // markCompleted runs only when a future exists and accepts the value; a null
                    // future or a refused set leaves the completer not completed.
                    if (future == null || !future.delegate.set(result)) {
                        break;
                    }
                    ((FutureCompleter) target).markCompleted();
                    break;
                } catch (Throwable e) {
                    FutureCompleter completer = (FutureCompleter) target;
                    completer.attemptedSetting = true;
                    ResultFuture failedFuture = completer.resultFuture;
                    if (failedFuture != null && failedFuture.setException(e)) {
                        completer.markCompleted();
                    }
                    break;
                }
            }
            case 11:
                ((FutureResultHandler) this.first).handle((Future) this.second);
                break;
            case 12: {
                Object first = this.first;
                Object second = this.second;
                // The new status text is stored only when CastUtils.areEqual finds it different
                // from the current text.
                CastSessionState session = ((CastClientWrapper) first).client;
                String str = ((StatusMessage) second).text;
                if (!CastUtils.areEqual(str, session.statusText)) {
                    session.statusText = str;
                } else {
                    changed = 0;
                }
                StateListener listener = session.listener;
                // The listener fires on a real change, and also on the first status update even
                // when the text is unchanged. The flag is cleared afterwards either way, so later
                // identical texts stay silent.
                if (listener != null && (changed != 0 || session.firstStatusUpdate)) {
                    listener.onStatusChanged();
                }
                session.firstStatusUpdate = false;
                break;
            }
            case 13: {
                Object first = this.first;
                Object second = this.second;
                CastSessionState session = ((CastClientWrapper) first).client;
                DeviceStatus status = (DeviceStatus) second;
                AppMetadata metadata = status.metadata;
                // A metadata change is stored and reported at once; the first-update rule does not
                // apply to it.
                if (!CastUtils.areEqual(metadata, session.metadata)) {
                    session.metadata = metadata;
                    session.listener.onMetadataChanged(session.metadata);
                }
                double volume = status.volume;
                int volumeChanged;
                // A NaN volume is ignored, and differences of 1.0E-7 or less count as equal.
                // Example: stored 0.5 and incoming 0.50000005 differ by 5.0E-8, so the volume
                // stays 0.5 and no change is flagged unless mute also changed.
                if (!Double.isNaN(volume) && Math.abs(volume - session.volume) > 1.0E-7d) {
                    session.volume = volume;
                    volumeChanged = 1;
                } else {
                    volumeChanged = 0;
                }
                boolean muted = status.muted;
                // A mute toggle alone also counts as a volume change, so a single onVolumeChanged
                // covers both.
                if (muted != session.muted) {
                    session.muted = muted;
                    volumeChanged = 1;
                }
                StateListener volumeListener = session.listener;
                if (volumeListener != null && (volumeChanged != 0 || session.firstDeviceStatusUpdate)) {
                    volumeListener.onVolumeChanged();
                }
                Double.isNaN(status.stepInterval);
                int inputState = status.activeInputState;
                int currentInputState = session.activeInputState;
                int inputChanged;
                // When unchanged, inputState is set to the stored value, which is the same number,
                // so the callback reports the session's current state.
                if (inputState != currentInputState) {
                    session.activeInputState = inputState;
                    inputChanged = 1;
                } else {
                    inputState = currentInputState;
                    inputChanged = 0;
                }
                StateListener inputListener = session.listener;
                if (inputListener != null && (inputChanged != 0 || session.firstDeviceStatusUpdate)) {
                    inputListener.onActiveInputStateChanged(inputState);
                }
                int standbyState = status.standbyState;
                int currentStandbyState = session.standbyState;
                // Standby uses the shared changed flag, which is still 1 when this case begins.
                if (standbyState != currentStandbyState) {
                    session.standbyState = standbyState;
                } else {
                    standbyState = currentStandbyState;
                    changed = 0;
                }
                StateListener standbyListener = session.listener;
                if (standbyListener != null && (changed != 0 || session.firstDeviceStatusUpdate)) {
                    standbyListener.onStandbyStateChanged(standbyState);
                }
                // Equalizer settings are stored when they differ but trigger no listener callback.
                if (!CastUtils.areEqual(session.equalizerSettings, status.equalizerSettings)) {
                    session.equalizerSettings = status.equalizerSettings;
                }
                // The flag is cleared only at the end, so every callback above applies the
                // first-update rule on the first device status.
                session.firstDeviceStatusUpdate = false;
                break;
            }
            case 14: {
                Object second = this.second;
                ResultPayload first = (ResultPayload) this.first;
                ((ResultDispatcher) second).deliver(first);
                break;
            }
            case 15: {
                Object first = this.first;
                // Same steps as case 13, applied directly to a channel state; here the channel is
                // in first and the status in second.
                DeviceStatus status = (DeviceStatus) this.second;
                AppMetadata metadata = status.metadata;
                CastChannelState channel = (CastChannelState) first;
                if (!CastUtils.areEqual(metadata, channel.metadata)) {
                    channel.metadata = metadata;
                    channel.listener.onMetadataChanged(channel.metadata);
                }
                double volume = status.volume;
                int volumeChanged;
                if (!Double.isNaN(volume) && Math.abs(volume - channel.volume) > 1.0E-7d) {
                    channel.volume = volume;
                    volumeChanged = 1;
                } else {
                    volumeChanged = 0;
                }
                boolean muted = status.muted;
                if (muted != channel.muted) {
                    channel.muted = muted;
                    volumeChanged = 1;
                }
                Double.isNaN(status.stepInterval);
                StateListener volumeListener = channel.listener;
                if (volumeListener != null && (volumeChanged != 0 || channel.firstDeviceStatusUpdate)) {
                    volumeListener.onVolumeChanged();
                }
                int inputState = status.activeInputState;
                int currentInputState = channel.activeInputState;
                int inputChanged;
                if (inputState != currentInputState) {
                    channel.activeInputState = inputState;
                    inputChanged = 1;
                } else {
                    inputState = currentInputState;
                    inputChanged = 0;
                }
                StateListener inputListener = channel.listener;
                if (inputListener != null && (inputChanged != 0 || channel.firstDeviceStatusUpdate)) {
                    inputListener.onActiveInputStateChanged(inputState);
                }
                int standbyState = status.standbyState;
                int currentStandbyState = channel.standbyState;
                if (standbyState != currentStandbyState) {
                    channel.standbyState = standbyState;
                } else {
                    standbyState = currentStandbyState;
                    changed = 0;
                }
                StateListener standbyListener = channel.listener;
                if (standbyListener != null && (changed != 0 || channel.firstDeviceStatusUpdate)) {
                    standbyListener.onStandbyStateChanged(standbyState);
                }
                if (!CastUtils.areEqual(channel.equalizerSettings, status.equalizerSettings)) {
                    channel.equalizerSettings = status.equalizerSettings;
                }
                // Cleared last, as in case 13, so all callbacks above see the first update.
                channel.firstDeviceStatusUpdate = false;
                break;
            }
            case 16: {
                Object second = this.second;
                // Mirrors case 12 for a channel state, which sits in second here with the message
                // in first.
                String str = ((StatusMessage) this.first).text;
                CastChannelState channel = (CastChannelState) second;
                if (!CastUtils.areEqual(str, channel.statusText)) {
                    channel.statusText = str;
                } else {
                    changed = 0;
                }
                StateListener listener = channel.listener;
                if (listener != null && (changed != 0 || channel.firstStatusUpdate)) {
                    listener.onStatusChanged();
                }
                channel.firstStatusUpdate = false;
                break;
            }
            case 17: {
                Object second = this.second;
                Object first = this.first;
                // Locks on the connection state object itself, so the service assignment, state
                // change and request flush form one step for other code synchronizing on it.
                synchronized (second) {
                    // A null binder fails the connection with a fixed message, and the lock is
                    // released when the block exits.
                    if (first != null) {
                        try {
                            ((ServiceConnectionState) second).service = new FirebaseComponentHolder((IBinder) first);
                        } catch (RemoteException e2) {
                            // If building the holder throws RemoteException, the connection fails
                            // with that message and state is left unchanged.
                            String str = e2.getMessage();
                            ((ServiceConnectionState) second).failConnection(str);
                            return;
                        }
                        ((ServiceConnectionState) second).state = 2;
                        ((ServiceConnectionState) second).flushPendingRequests();
                        // flushPendingRequests runs only after service and state have been set;
                        // the return skips the break after the block.
                        return;
                    } else {
                        ((ServiceConnectionState) second).failConnection("Null service connection");
                    }
                }
                break;
            }
            case 18: {
                Object first = this.first;
                // Times out the single pending request identified by its id.
                int i = ((PendingRequest) this.second).requestId;
                ((ServiceConnectionState) first).timeoutRequest(i);
                break;
            }
            case 19: {
                ApiConnectionHandler handler = (ApiConnectionHandler) this.second;
                // The client is looked up by the handler's key; if it is no longer registered, the
                // result is dropped.
                ApiClientConnection connection = handler.apiManager.connectedClients.get(handler.apiKey);
                if (connection != null) {
                    ConnectionStatus result = (ConnectionStatus) this.first;
                    // A failed result goes straight to onConnectionFailed.
                    if (!result.isSuccess()) {
                        connection.onConnectionFailed(result);
                        break;
                    } else {
                        ApiConnectionHandler connectedHandler = (ApiConnectionHandler) this.second;
                        connectedHandler.connected = true;
                        // Clients that need sign-in go through connectIfReady; others request the
                        // remote service at once with a null accessor and their connection scopes.
                        if (connectedHandler.client.requiresSignIn()) {
                            ((ApiConnectionHandler) this.second).connectIfReady();
                            break;
                        } else {
                            try {
                                RemoteClient client = ((ApiConnectionHandler) this.second).client;
                                client.getRemoteService(null, client.getScopesForConnection());
                                break;
                            } catch (SecurityException e3) {
                                // A SecurityException from the broker is logged, the client is
                                // disconnected, and the connection is failed with status code 10.
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e3);
                                ((ApiConnectionHandler) this.second).client.disconnect("Failed to get service from broker.");
                                connection.onConnectionFailed(new ConnectionStatus(10));
                                break;
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Handles a sign-in response for every kind not matched above, including values
                // beyond 19.
                Object target = this.first;
                SignInResponse response = (SignInResponse) this.second;
                ConnectionStatus status = response.status;
                if (status.isSuccess()) {
                    ResolveAccountResult resolveResult = response.resolveAccountResponse;
                    // A successful response must carry a resolve result; checkNotNull guards the
                    // dereference below.
                    PreferencesHelper.checkNotNull(resolveResult);
                    ConnectionStatus resolveStatus = resolveResult.status;
                    // Sign-in success with a failed account resolution is logged through Log.wtf,
                    // reported to the callback, and the client is disconnected. The early return
                    // skips the disconnect at the end, so the client is disconnected only once.
                    if (!resolveStatus.isSuccess()) {
                        String statusText = String.valueOf(resolveStatus);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator",
                                "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(statusText)), exception);
                        SignInFlow flow = (SignInFlow) target;
                        flow.callback.onSignInFailed(resolveStatus);
                        flow.signInClient.disconnect();
                        return;
                    }
                    // From here every path reaches the disconnect at the end, whether the callback
                    // connects or fails.
                    SignInFlow flow = (SignInFlow) target;
                    ApiConnectionHandler callback = flow.callback;
                    AccountAccessor accessor = resolveResult.getAccountAccessor();
                    Set<Scope> scopes = flow.scopes;
                    // Both accessor and scopes are required; if either is null, the callback fails
                    // with status code 4 instead of connecting.
                    if (accessor == null || scopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callback.onSignInFailed(new ConnectionStatus(4));
                    } else {
                        // The accessor and scopes are set on the callback before connectIfReady is
                        // called.
                        callback.accountAccessor = accessor;
                        callback.scopes = scopes;
                        callback.connectIfReady();
                    }
                } else {
                    ((SignInFlow) target).callback.onSignInFailed(status);
                }
                ((SignInFlow) target).signInClient.disconnect();
                break;
            }
        }
    }

    /**
     * Its slots match the casts in case 2: loader in second, uri in first.
     */
    public DispatchRunnable(UriLoadTask listener, Uri uri, int i) {
        this.kind = i;
        this.second = listener;
        this.first = uri;
    }

    /**
     * Matches case 3; the codec may be null, in which case the flush completes without a restart.
     */
    public DispatchRunnable(CodecCallbackState callbackState, MediaCodec mediaCodec, int i) {
        this.kind = i;
        this.second = callbackState;
        this.first = mediaCodec;
    }

    /**
     * Matches case 4: period in first, seek map in second.
     */
    public DispatchRunnable(ProgressiveLoadPeriod period, SeekPointMap seekMap, int i) {
        this.kind = i;
        this.first = period;
        this.second = seekMap;
    }

    /**
     * Matches case 9: tracker in first, task in second.
     */
    public DispatchRunnable(TaskTracker tracker, Runnable runnable, int i) {
        this.kind = i;
        this.first = tracker;
        this.second = runnable;
    }

    /**
     * Matches case 5; the wrapper goes to second and the stats to first.
     */
    public DispatchRunnable(EventListenerWrapper listenerWrapper, DecoderStats decoderStats, int i, byte[] marker, byte[] secondMarker) {
        this.kind = i;
        this.second = listenerWrapper;
        this.first = decoderStats;
    }

    /**
     * Matches case 6, with the same slot layout as case 5.
     */
    public DispatchRunnable(EventListenerWrapper listenerWrapper, VideoDimensions size, int i, byte[] marker, byte[] secondMarker) {
        this.kind = i;
        this.second = listenerWrapper;
        this.first = size;
    }

    /**
     * Matches case 7, with the same slot layout as case 5.
     */
    public DispatchRunnable(EventListenerWrapper listenerWrapper, CounterSet counters, int i, byte[] marker, byte[] secondMarker) {
        this.kind = i;
        this.second = listenerWrapper;
        this.first = counters;
    }

    /**
     * Matches case 8; unlike the three overloads above, the wrapper goes to first.
     */
    public DispatchRunnable(EventListenerWrapper listenerWrapper, Object value, int i, byte[] marker, byte[] secondMarker) {
        this.kind = i;
        this.first = listenerWrapper;
        this.second = value;
    }

    /**
     * Matches case 11; the tracked future is cast back to Future there.
     */
    public DispatchRunnable(FutureResultHandler resultHandler, TrackedFuture future, int i) {
        this.kind = i;
        this.first = resultHandler;
        this.second = future;
    }

    /**
     * Matches case 12: wrapper in first, message in second.
     */
    public DispatchRunnable(CastClientWrapper wrapper, StatusMessage message, int i) {
        this.kind = i;
        this.first = wrapper;
        this.second = message;
    }

    /**
     * Matches case 13: wrapper in first, status in second.
     */
    public DispatchRunnable(CastClientWrapper wrapper, DeviceStatus status, int i) {
        this.kind = i;
        this.first = wrapper;
        this.second = status;
    }

    /**
     * Matches case 14: dispatcher in second, payload in first.
     */
    public DispatchRunnable(ResultDispatcher dispatcher, ResultPayload payload, int i) {
        this.kind = i;
        this.second = dispatcher;
        this.first = payload;
    }

    /**
     * Matches case 16: channel in second, message in first.
     */
    public DispatchRunnable(CastChannelState channelState, StatusMessage message, int i) {
        this.kind = i;
        this.second = channelState;
        this.first = message;
    }

    /**
     * Matches case 15: channel in first, status in second.
     */
    public DispatchRunnable(CastChannelState channelState, DeviceStatus status, int i) {
        this.kind = i;
        this.first = channelState;
        this.second = status;
    }

    /**
     * Matches case 17; the binder may be null, which fails the connection.
     */
    public DispatchRunnable(ServiceConnectionState connection, IBinder binder, int i) {
        this.kind = i;
        this.second = connection;
        this.first = binder;
    }

    /**
     * Matches case 18: connection in first, request in second.
     */
    public DispatchRunnable(ServiceConnectionState connection, PendingRequest request, int i) {
        this.kind = i;
        this.first = connection;
        this.second = request;
    }

    /**
     * Matches case 19: handler in second, result in first.
     */
    public DispatchRunnable(ApiConnectionHandler handler, ConnectionStatus result, int i) {
        this.kind = i;
        this.second = handler;
        this.first = result;
    }

    /**
     * Matches default, used for any kind outside 0 to 19.
     */
    public DispatchRunnable(SignInFlow flow, SignInResponse response, int i) {
        this.kind = i;
        this.first = flow;
        this.second = response;
    }

    /**
     * Matches cases 0 and 1: logger in first, listener in second.
     */
    public DispatchRunnable(AnalyticsLogger analyticsLogger, MediaEventListener eventListener, int i, byte[] marker, byte[] secondMarker) {
        this.kind = i;
        this.first = analyticsLogger;
        this.second = eventListener;
    }

    /**
     * Matches case 10: completer in first, callable in second.
     */
    public DispatchRunnable(FutureCompleter completer, Callable callable, int i) {
        this.kind = i;
        this.first = completer;
        this.second = callable;
    }
}
