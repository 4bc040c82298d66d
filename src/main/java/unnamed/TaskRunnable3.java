/*
 * Packs one of many small deferred actions into a single Runnable. Each constructor stores its
 * three arguments in the untyped slots first, second and third and records a task type. run
 * switches on that type and casts the slots back to what that branch expects. Constructors with
 * the same shape put values in different slots, so the type passed in must match the layout the
 * chosen branch reads, or its casts throw ClassCastException. The branches cover wake-locked work,
 * assistant service binding, flag writes, broadcast completion, RPC calls, Bluetooth callbacks,
 * Flutter replies and channel state changes.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.libraries.notifications.executor.impl.basic.ChimeExecutorApiService;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs one of several small tasks, selected by the task type given at construction.
 */
public final class TaskRunnable3 implements Runnable {
    /**
     * Untyped argument slots; which value lands in each depends on the constructor, as listed on
     * each constructor below.
     */
    final Object first;
    final Object second;
    /**
     * Selects the branch in run: values 0 through 11 each have a case, and any other value runs
     * the default channel-state branch.
     */
    private final int taskType;
    public final Object third;

	@Override
	public final void run() {
		switch (this.taskType) {
			case 0:
	        // Holds the wake lock only while the wrapped runnable runs. The finally block releases
	        // it even if the runnable throws, then schedules a FollowUpTask wrapping this object
	        // with type 12, whether or not the work succeeded.
	        try {
	        	((PowerManager.WakeLock)this.first).acquire();
	            ((Runnable)this.second).run();
	        }
	        finally {
	            ((PowerManager.WakeLock)this.first).release();
	            TaskScheduler.schedule(new FollowUpTask(this, 12));
	        }
	        break;
			case 1: {
	    // Completes the connection only when a component name is present, its package equals the
	    // expected package and the connector's signature verifier reports a match. Every other
	    // case falls out of these ifs to the mismatch log and handleFailure at the end of the
	    // case.
	    if (this.first != null) {
	        final String packageName = ((ComponentName)this.first).getPackageName();
	        if ("com.google.android.googlequicksearchbox".equals(packageName)) {
	            final AppIntegrationServiceConnection connection = (AppIntegrationServiceConnection)this.second;
	            if (connection.connector.signatureVerifier.verify(packageName).matched) {
	                AppIntegrationServiceProxy service;
	                if (this.third == null) {
	                    service = null;
	                }
	                else {
	                    // Reuses the local interface when the binder lives in this process;
	                    // otherwise it wraps the binder in a proxy that sends calls across
	                    // processes.
	                    final IInterface queryLocalInterface = ((IBinder)this.third).queryLocalInterface("com.google.android.libraries.assistant.appintegration.shared.aidl.IAppIntegrationService");
	                    if (queryLocalInterface instanceof AppIntegrationServiceProxy) {
	                        service = (AppIntegrationServiceProxy)queryLocalInterface;
	                    }
	                    else {
	                        service = new AppIntegrationServiceProxy((IBinder)this.third);
	                    }
	                }
	                try {
	                    final MaestroConnector connector = ((AppIntegrationServiceConnection)this.second).connector;
	                    final String hostPackageName = connector.context.getPackageName();
	                    final ConnectionConfig config = ((AppIntegrationServiceConnection)this.second).connector.config;
	                    // The request parcel holds the host package name and then the connection
	                    // config, in that order. Transaction 1 answers with the session binder as
	                    // the first value of the reply.
	                    final Parcel data = service.newRequestParcel();
	                    data.writeString(hostPackageName);
	                    ParcelCodec.writeValue(data, config);
	                    final Parcel reply = service.transactForReply(1, data);
	                    final IBinder binder = reply.readStrongBinder();
	                    AppIntegrationSessionProxy session;
	                    if (binder == null) {
	                        session = null;
	                    }
	                    else {
	                        final IInterface sessionInterface = binder.queryLocalInterface("com.google.android.libraries.assistant.appintegration.shared.aidl.IAppIntegrationSession");
	                        session = sessionInterface instanceof AppIntegrationSessionProxy ? (AppIntegrationSessionProxy)sessionInterface : new AppIntegrationSessionProxy(binder);
	                    }
	                    // The reply is recycled only after the binder has been read from it. A
	                    // null session binder leaves connector.session null, which is handled as a
	                    // failure.
	                    reply.recycle();
	                    connector.session = session;
	                    if (((AppIntegrationServiceConnection)this.second).connector.session == null) {
	                        ((AppIntegrationServiceConnection)this.second).handleFailure();
	                        return;
	                    }
	                }
	                catch (RemoteException ex) {
	                    // A RemoteException while starting the session is logged and handled like
	                    // a missing session.
	                    MaestroConnector.logger.atWarning().with(LogTags.TAG, "MaestroConnector").withLogSite("com/google/android/libraries/assistant/appintegration/MaestroConnector$AppIntegrationServiceConnection", "verifyAndCallback", 183, "MaestroConnector.java").log("#onServiceConnected(): Failed to start session");
                    connection.handleFailure();
                    return;
                }
                // connection.state becomes 3 only once a session exists. Current parameters are
                // then sent if the client's session reports it is connected. pendingParams is
                // cleared only when the send succeeds, so a RemoteException leaves it set.
                connection.state = 3;
                final AssistantService client = connection.connector.client;
                if (client.session.isConnected()) {
                    final VoicePlateRequest request = client.buildRequest(client.currentParams());
                    try {
                        client.send(request);
                        client.pendingParams = null;
                    }
                    catch (RemoteException ex2) {
                        Log.w("AssistantIntegClient", "#sendCurrentVoicePlateParamsAndCapabilities(): failed to send VoicePlateParams");
                    }
                }
                // Without a callback the session stays in place but no one is notified; the case
                // just logs and returns.
                if (connection.connector.config.callback == null) {
                    MaestroConnector.logger.atWarning().with(LogTags.TAG, "MaestroConnector").withLogSite("com/google/android/libraries/assistant/appintegration/MaestroConnector$AppIntegrationServiceConnection", "verifyAndCallback", 190, "MaestroConnector.java").log("#onServiceConnected(): callback is null when try to notify onServiceConnected.");
                    return;
                }
                MaestroConnector.logger.atDebug().with(LogTags.TAG, "MaestroConnector").withLogSite("com/google/android/libraries/assistant/appintegration/MaestroConnector$AppIntegrationServiceConnection", "sendToken", 157, "MaestroConnector.java").log("#sendToken()");
                final ConnectionCallback callback = connection.connector.config.callback;
                callback.onServiceConnected();
                return;
            }
        }
    }
        // Reached when the component name is null, the package differs or the signature check
        // fails.
        MaestroConnector.logger.atWarning().with(LogTags.TAG, "MaestroConnector").withLogSite("com/google/android/libraries/assistant/appintegration/MaestroConnector$AppIntegrationServiceConnection", "verifyAndCallback", 169, "MaestroConnector.java").log("#onServiceConnected(): Service signature is not matched");
        ((AppIntegrationServiceConnection)this.second).handleFailure();
			break;
			}
		// Resolves the flag store through two provider lookups each time it runs, then writes the
		// value held in second under the key held in third.
		case 2:
	((FlagStore)((InstanceProvider)((FlagCache)((InstanceProvider)((FlagHolder)this.first).cacheProvider).get()).storeProvider).get()).update((String)this.third,(String)this.second);
			break;
		case 3:
	        // Reads the outcome of the finished future through TaskUtils.getDone and logs a
	        // warning that names the package if it failed with an ExecutionException. The pending
	        // broadcast result is finished in finally, so any other exception still reaches finish
	        // before it propagates.
	        try {
	            TaskUtils.getDone((Future)this.third);
	            if (((String)this.second).length() != 0) {
	                "Successfully updated snapshot for ".concat((String)this.second);
	            }
	        }
	        catch (ExecutionException ex3) {
	            Log.w("PhenotypeBackgroundRecv", (((String)this.second).length() != 0) ? "Failed to update local snapshot for ".concat((String)this.second) : new String("Failed to update local snapshot for "), (Throwable)ex3);
	        }
	        finally {
	            ((BroadcastReceiver.PendingResult)this.first).finish();
	        }
	break;
			case 4: {
		// A null channel logs an error and skips the call, so the listener gets no callback from
		// this task.
		final RecordEventRequest request = (RecordEventRequest)this.second;
	    NetworkCaller caller = ((NetworkCaller)this.first);
	    final AuthContext auth = caller.getAuthContext();
	    final RpcChannel channel = caller.getChannel(auth);
	    if (channel == null) {
	        Log.e("NetworkCallerGrpc", "Could not get channel for recordEvent.");
	        break;
	    }
	    ObservableFuture future;
	    // With an auth context the authenticated RecordEvent method is used and the stub carries
	    // that context's credentials; without one the anonymous variant is called on a plain stub.
	    if (auth != null) {
	        final StubBase stub = (SurveyStub)SurveyStub.newStub(channel).withCredentials(CallSupport.credentialsFor(auth));
	        final RpcChannel stubChannel = stub.channel;
	        RpcMethod method = SurveyStub.recordEventMethod;
	        // Lazy, double-checked build: the method descriptor is created once under the
	        // SurveyStub class lock and kept in a static field, so later calls skip the lock.
	        if (method == null) {
	            synchronized (SurveyStub.class) {
	                method = SurveyStub.recordEventMethod;
	                if (method == null) {
	                    final RpcMethodBuilder builder = RpcMethod.newBuilder();
	                    builder.type = RpcMethodType.UNARY;
	                    builder.fullMethodName = RpcMethod.generateFullMethodName("scone.v1.SurveyService", "RecordEvent");
	                    builder.markSampled();
	                    builder.requestMarshaller = ProtoMarshallers.marshaller(RecordEventRequest.DEFAULT_INSTANCE);
	                    builder.responseMarshaller = ProtoMarshallers.marshaller(RecordEventResponse.DEFAULT_INSTANCE);
	                    method = builder.build();
	                    SurveyStub.recordEventMethod = method;
	                }
	            }
	        }
	        future = CallUtil.futureUnaryCall(stubChannel.newCall(method, stub.callOptions), request);
	    }
	    else {
	        final StubBase stub = SurveyStub.newStub(channel);
	        final RpcChannel stubChannel = stub.channel;
	        // Same lazy build for the anonymous method, cached in its own static field.
	        RpcMethod method = SurveyStub.recordEventAnonymousMethod;
	        if (method == null) {
	            synchronized (SurveyStub.class) {
	                method = SurveyStub.recordEventAnonymousMethod;
	                if (method == null) {
	                    final RpcMethodBuilder builder = RpcMethod.newBuilder();
	                    builder.type = RpcMethodType.UNARY;
	                    builder.fullMethodName = RpcMethod.generateFullMethodName("scone.v1.SurveyService", "RecordEventAnonymous");
	                    builder.markSampled();
	                    builder.requestMarshaller = ProtoMarshallers.marshaller(RecordEventRequest.DEFAULT_INSTANCE);
	                    builder.responseMarshaller = ProtoMarshallers.marshaller(RecordEventResponse.DEFAULT_INSTANCE);
	                    method = builder.build();
	                    SurveyStub.recordEventAnonymousMethod = method;
	                }
	            }
	        }
	        future = CallUtil.futureUnaryCall(stubChannel.newCall(method, stub.callOptions), request);
	    }
	    // Response handling goes to RecordEventCallback, which is given the caller, the request
	    // and the listener.
	    FutureUtils.addCallback(future, new RecordEventCallback(caller, request, (ResponseListener)this.third), DirectExecutor.instance());
	break;
			}
			case 5:
	((NetworkCaller)this.first).send((SurveyRequest)this.second,(ResponseListener)this.third);
	break;
			case 6:
	((GattCallbackHandler)this.second).plugin.onCharacteristicChanged((BluetoothGatt)this.first,(BluetoothGattCharacteristic)this.third);
	break;
			// Replies to the Flutter call with the value in third when the set is non-empty and
			// with null when the set is empty.
			case 7:
	((MethodChannel.Result)this.first).success((((Set)this.second).isEmpty() ^ true ? this.third : null));
	break;
			case 8:
	((IntentProcessingService)this.second)._lambda$processIntent$0$com_google_firebase_messaging_EnhancedIntentService((Intent)this.first,(TaskCompletionSource)this.third);
	break;
			case 9:
	        // Fails every pending stream with the status, each under that stream's own lock. The
	        // transport then finishes its pending work and reports termination, so streams see the
	        // failure before termination is signalled.
	        final List list = (List)this.second;
	        final int size = list.size();
	        for (int i = 0; i < size; ++i) {
	            final PendingStream stream = (PendingStream)list.get(i);
	            synchronized (stream) {
	                stream.fail((RpcStatus)this.first);
	            }
	        }
	        ((CallTransport)this.third).finishPending();
	        ((CallTransport)this.third).notifyTerminated();
	break;
			case 10:
	((DelayedCall)this.second).delegate.start((CallSupport)this.first,(RpcHeaders)this.third);
	break;
			case 11:
	((CallCloser)this.second).call.close((RpcStatus)this.third,(RpcHeaders)this.first);
	break;
			default:
	// Skips the update unless this helper is still the channel's active one, so a replaced helper
	// cannot change the picker. The picker is applied even for SHUTDOWN, but the log entry and the
	// state change are skipped in that case.
	if (this.second == ((ChannelHelper)this.second).channel.activeHelper) {
	    ((ChannelHelper)this.second).channel.updatePicker((Picker)this.third);
	    if (this.first != ChannelState.SHUTDOWN) {
	        ((ChannelHelper)this.second).channel.channelLogger.log(2, "Entering {0} state with picker: {1}", this.first, this.third);
	        ((ChannelHelper)this.second).channel.stateManager.gotoState((ChannelState)this.first);
	    }
	}
    break;
		}
	}
	/**
	 * Layout for case 0: wake lock in first, runnable in second and service in third.
	 */
	public TaskRunnable3(final ChimeExecutorApiService service, final PowerManager.WakeLock lock, final Runnable runnable, final int taskType) {
		this.taskType = taskType;
		this.third = service;
		this.first = lock;
		this.second = runnable;
	}

	/**
	 * Layout for case 1: component name in first, connection in second and binder in third.
	 */
	public TaskRunnable3(final AppIntegrationServiceConnection connection, final ComponentName name, final IBinder binder, final int taskType) {
		this.taskType = taskType;
		this.second = connection;
		this.first = name;
		this.third = binder;
	}

	/**
	 * Layout for case 4: caller in first, request in second and listener in third.
	 */
	public TaskRunnable3(final NetworkCaller caller, final RecordEventRequest request, final ResponseListener listener, final int taskType) {
		this.taskType = taskType;
		this.first = caller;
		this.second = request;
		this.third = listener;
	}

	/**
	 * Layout for case 5: caller in first, survey request in second and listener in third.
	 */
	public TaskRunnable3(final NetworkCaller caller, final SurveyRequest request, final ResponseListener listener, final int taskType) {
		this.taskType = taskType;
		this.first = caller;
		this.second = request;
		this.third = listener;
	}

	/**
	 * Layout for case 6: gatt in first, handler in second and characteristic in third.
	 */
	public TaskRunnable3(final GattCallbackHandler proxy, final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int taskType) {
		this.taskType = taskType;
		this.second = proxy;
		this.first = gatt;
		this.third = characteristic;
	}

	/**
	 * Layout for case 2: the key goes to third and the value to second, the reverse of the
	 * argument order.
	 */
	public TaskRunnable3(final FlagHolder holder, final String key, final String value, final int taskType) {
		this.taskType = taskType;
		this.first = holder;
		this.third = key;
		this.second = value;
	}

	/**
	 * Layout for case 3: pending result in first, package name in second and future in third.
	 */
	public TaskRunnable3(final ListenableTask future, final String packageName, final BroadcastReceiver.PendingResult pendingResult, final int taskType) {
		this.taskType = taskType;
		this.third = future;
		this.second = packageName;
		this.first = pendingResult;
	}

	/**
	 * Layout for case 8: intent in first, service in second and completion source in third.
	 */
	public TaskRunnable3(final IntentProcessingService service, final Intent intent, final TaskCompletionSource source, final int taskType) {
		this.taskType = taskType;
		this.second = service;
		this.first = intent;
		this.third = source;
	}

	/**
	 * Layout for case 9: status in first, stream list in second and transport in third.
	 */
	public TaskRunnable3(final CallTransport transport, final ArrayList streams, final RpcStatus status, final int taskType) {
		this.taskType = taskType;
		this.third = transport;
		this.second = streams;
		this.first = status;
	}

	/**
	 * Layout for case 11: headers end up in first and status in third, the reverse of the argument
	 * order.
	 */
	public TaskRunnable3(final CallCloser closer, final RpcStatus status, final RpcHeaders headers, final int taskType) {
		this.taskType = taskType;
		this.second = closer;
		this.third = status;
		this.first = headers;
	}

	/**
	 * Layout for case 10: call in first, delayed call in second and headers in third; the three
	 * byte arrays are not stored.
	 */
	public TaskRunnable3(final DelayedCall delayedCall, final CallSupport call, final RpcHeaders headers, final int taskType, final byte[] array, final byte[] array2, final byte[] array3) {
		this.taskType = taskType;
		this.second = delayedCall;
		this.first = call;
		this.third = headers;
	}

	/**
	 * Layout for the default branch: state in first, helper in second and picker in third.
	 * taskType must be outside 0 through 11 for run to read them.
	 */
	public TaskRunnable3(final ChannelHelper helper, final Picker picker, final ChannelState state, final int taskType) {
		this.taskType = taskType;
		this.second = helper;
		this.third = picker;
		this.first = state;
	}

	/**
	 * Layout for case 7: result in first, set in second and value in third.
	 */
	public TaskRunnable3(final MethodChannel.Result result, final Set set, final String value, final int taskType) {
		this.taskType = taskType;
		this.first = result;
		this.second = set;
		this.third = value;
	}
}
