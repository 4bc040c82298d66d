/*
 * Flutter plugin for Google Cast discovery, session start and custom-namespace messaging, handled
 * over one method channel. Attaching stores the application context and creates the channel.
 * "setDiscoveryMode" adds or removes a media router callback, and each route event makes
 * notifyDevicesDiscovered send the full filtered device list as one serialized event.
 * "startSession" selects a route and leaves the answer to a session listener, while "openChannel"
 * and "sendMessage" use the current session's message channel. Detaching removes the discovery
 * callback and session listener, then drops the channel and context.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.chrome.cloudcast.client.mobile.android.cast.CastOptionsProvider;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CastPlugin implements FlutterPlugin, MethodCallHandler {
    /** Returns the segment that follows the first ':' of the given id. */
    private static String firstSegment(String target) {
        // For a route id such as "a:b:c" the segments are "a", "b" and "c", so the method returns
        // "b".
        Iterator<String> segments =
                DelimitedSplitter.withDelimiter(':').split(target).iterator();

        segments.getClass();
        Checks.checkArgument(true, "numberToAdvance must be nonnegative");
        int advance = 0;

        // The loop consumes at most one segment, so advance is 0 or 1 when it ends.
        while (advance <= 0 && segments.hasNext()) {
            segments.next();
            advance++;
        }

        // An id with a single segment leaves nothing after the skip and raises
        // IndexOutOfBoundsException; neither startSession nor notifyDevicesDiscovered catches it.
        if (!segments.hasNext()) {
            throw new IndexOutOfBoundsException(
                    "position (1) must be less than the number of elements that remained ("
                            + advance
                            + ")");
        }

        String first = segments.next();
        return first;
    }

    /**
     * Registered with the media router only in discovery modes 2 and 3; every route addition,
     * removal or change rebuilds the device list.
     */
    private final DiscoveryListener discoveryListener = new DiscoveryListener(this);

    /**
     * Attached to the current session's message channel by "openChannel", so incoming namespace
     * messages reach Flutter.
     */
    private final CastMessageListener messageListener = new CastMessageListener(this);

    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached
    public MethodChannel channel;

    /**
     * Application context taken from the engine binding; every router and session-manager lookup
     * goes through it, and it is null after detach.
     */
    private Context context;

    /**
     * Listener for an outstanding "startSession". It is replaced on each start and cleared after a
     * start success or failure and on detach, so at most one is registered.
     */
    private SessionCallback<CastSession> sessionListener;

    /**
     * Rebuilds the list of every route that matches the Cast route filter, not only the route that
     * changed, and sends it as one serialized "devicesDiscovered" event. For each device it sends
     * the id segment of the route id, the friendly name, the remote flag, the kind and the model
     * name.
     */
    public final void notifyDevicesDiscovered() {
        RouteFilter routeFilter =
                CastSessionManager.getInstance(this.context).getRouteFilter();
        MediaRouter.from(this.context);

        List<MediaRoute> routes = MediaRouter.getRoutes();
        List<DiscoveredDevice> devices = new ArrayList<>(routes.size());
        Iterator<MediaRoute> routeIterator = routes.iterator();

        // The outer loop runs once: the inner loop drains all routes, then the event is sent and
        // the method returns.
        while (true) {
            while (routeIterator.hasNext()) {
                MediaRoute route = routeIterator.next();
                if (route.matchesFilter(routeFilter)) {
                    MessageBuilder deviceBuilder = DiscoveredDevice.DEFAULT_INSTANCE.newBuilder();
                    String id = firstSegment(route.routeId);
                    if (deviceBuilder.isBuilt) {
                        deviceBuilder.copyOnWrite();
                        deviceBuilder.isBuilt = false;
                    }

                    DiscoveredDevice device = (DiscoveredDevice) deviceBuilder.message;
                    // A null id, friendly name or model name throws NullPointerException through
                    // getClass and aborts the whole notification, including devices already
                    // collected.
                    id.getClass();
                    // Presence bits used below: 1 for id, 2 for friendly name, 8 for remote, 4 for
                    // kind and 16 for model name.
                    int bitField0 = device.bitField0;
                    int bits = bitField0 | 1;
                    device.bitField0 = bitField0 | 1;
                    device.id = id;
                    String friendlyName = route.friendlyName;
                    friendlyName.getClass();
                    device.bitField0 = bits | 2;
                    device.friendlyName = friendlyName;
                    boolean remote = route.isRemote();
                    if (deviceBuilder.isBuilt) {
                        deviceBuilder.copyOnWrite();
                        deviceBuilder.isBuilt = false;
                    }

                    DiscoveredDevice message = (DiscoveredDevice) deviceBuilder.message;
                    bits = message.bitField0 |= 8;
                    message.remote = remote;
                    int kindCode;
                    // Router kinds 0, 1 and 2 map to 2, 3 and 4, and any other value maps to 1.
                    // One is subtracted before storing, so kind 0 is stored as 1 and an unknown
                    // kind is stored as 0.
                    switch (route.deviceKind) {
                        case 0:
                            kindCode = 2;
                            break;
                        case 1:
                            kindCode = 3;
                            break;
                        case 2:
                            kindCode = 4;
                            break;
                        default:
                            kindCode = 1;
                    }

                    message.kind = kindCode - 1;
                    message.bitField0 = bits | 4;
                    String modelName = route.modelName;
                    modelName.getClass();
                    message.bitField0 |= 16;
                    message.modelName = modelName;
                    devices.add((DiscoveredDevice) deviceBuilder.build());
                }
            }
            MethodChannel channel = this.channel;
            MessageBuilder builder = DiscoveredDevicesEvent.DEFAULT_INSTANCE.newBuilder();

            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }

            DiscoveredDevicesEvent message1 = (DiscoveredDevicesEvent) builder.message;
            ProtoList<DiscoveredDevice> deviceList = message1.devices;
            // A list that is not mutable is replaced by a mutable copy before the collected
            // devices are appended.
            if (!deviceList.isMutable()) {
                message1.devices = ProtoLiteBase.mutableCopy(deviceList);
            }

            ProtoMessages.addAll(devices, message1.devices);
            channel.invokeMethod(
                    "devicesDiscovered", ((DiscoveredDevicesEvent) builder.build()).toByteArray());
            return;
        }
    }

    /**
     * Unregisters the pending session listener from the session manager and forgets it, and does
     * nothing when none is held. The listener is wrapped with the CastSession class, mirroring how
     * startSession registered it.
     */
    public final void removeSessionListener() {
        if (this.sessionListener != null) {
            CastSessionRegistry sessionManager =
                    CastSessionManager.getInstance(this.context).getSessionManager();
            SessionCallback<CastSession> sessionCallback = this.sessionListener;
            // The session manager is touched only after this main-thread check.
            ThreadChecks.requireMainThread("Must be called from the main thread.");

            if (sessionCallback != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    sessionManager.delegate.removeListener(
                            new TypedSessionListener(sessionCallback, CastSession.class));
                } catch (RemoteException exception) {
                    String simpleName = SessionLogger.class.getSimpleName();
                }
            }

            // Cleared even when removal failed, so the next startSession always starts from an
            // empty slot.
            this.sessionListener = null;
        }
    }

    /**
     * Both the context and the channel stored here are required by every other method, so this
     * must run before any call is handled.
     */
    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.context = flutterPluginBinding.getApplicationContext();
        this.channel =
                new MethodChannel(
                        flutterPluginBinding.getBinaryMessenger(), "stadia.google.com/cast");
        this.channel.setMethodCallHandler(this);
    }

    /**
     * The handler is unset first so no new calls arrive. The discovery callback and session
     * listener are removed while the context is still set, because both lookups need it, and only
     * then are channel and context cleared.
     */
    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        this.channel.setMethodCallHandler(null);
        MediaRouter.from(this.context).removeCallback(this.discoveryListener);
        this.removeSessionListener();
        this.channel = null;
        this.context = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        int index;

        // Matches on hashCode and then confirms with equals, giving index 0 for setDiscoveryMode,
        // 1 for startSession, 2 for openChannel, 3 for sendMessage and 4 for initialize. A
        // different name that shares a hash falls to -1.
        switch (method.hashCode()) {
            case -771293647:
                if (method.equals("setDiscoveryMode")) {
                    index = 0;
                } else {
                    index = -1;
                }
                break;
            case 542123865:
                if (method.equals("openChannel")) {
                    index = 2;
                } else {
                    index = -1;
                }
                break;
            case 691453791:
                if (method.equals("sendMessage")) {
                    index = 3;
                } else {
                    index = -1;
                }
                break;
            case 871091088:
                if (method.equals("initialize")) {
                    index = 4;
                } else {
                    index = -1;
                }
                break;
            case 1850541012:
                if (method.equals("startSession")) {
                    index = 1;
                } else {
                    index = -1;
                }
                break;
            default:
                index = -1;
        }

        switch (index) {
            case 0: {
                // Unboxing means a missing "discovery_mode" argument throws NullPointerException
                // before anything is answered.
                int discoveryMode = (Integer) call.argument("discovery_mode");
                RouteFilter routeFilter =
                        CastSessionManager.getInstance(this.context).getRouteFilter();

                // Mode 1 stops discovery, and modes 2 and 3 register the callback with flag values
                // 4 and 1. Any other mode throws IllegalArgumentException without answering the
                // result.
                switch (discoveryMode) {
                    case 1:
                        MediaRouter.from(this.context).removeCallback(this.discoveryListener);
                        result.success(Boolean.valueOf(true));
                        break;
                    case 2:
                        MediaRouter.from(this.context)
                                .addCallback(routeFilter, this.discoveryListener, 4);
                        result.success(Boolean.valueOf(true));
                        break;
                    case 3:
                        MediaRouter.from(this.context)
                                .addCallback(routeFilter, this.discoveryListener, 1);
                        result.success(Boolean.valueOf(true));
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                break;
            }
            case 1: {
                // Looks for the route whose id segment equals device_id; for route id "a:dev7:x"
                // the candidate is "dev7".
                String deviceId = (String) call.argument("device_id");
                MediaRouter.from(this.context);
                Iterator<MediaRoute> iterator = MediaRouter.getRoutes().iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        // Reached when no route matches; the exception leaves onMethodCall without
                        // answering the result.
                        throw new IllegalStateException("Target device is no longer available");
                    }

                    MediaRoute route = iterator.next();
                    String routeDeviceId = firstSegment(route.routeId);
                    if (!routeDeviceId.equals(deviceId)) {
                        continue;
                    }

                    CastSessionManager.getInstance(this.context)
                            .getSessionManager()
                            .setAutoJoinEnabled(false);
                    // The earlier listener is removed before the new one is stored, so a previous
                    // pending start stops receiving session events.
                    this.removeSessionListener();
                    this.sessionListener = new CastSessionListener(this, deviceId, result);
                    CastSessionManager.getInstance(this.context)
                            .getSessionManager()
                            .addListener(this.sessionListener, CastSession.class);
                    // Returns without answering: the CastSessionListener answers the result once
                    // the session starts or fails.
                    MediaRouter.selectRoute(route);
                    return;
                }
            }
            case 2: {
                // Attaches the plugin's message listener to the namespace on the current session's
                // message channel.
                String namespace = (String) call.argument("namespace");
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    CastSession castSession =
                            CastSessionManager.getInstance(this.context)
                                    .getSessionManager()
                                    .getCurrentSession();
                    CastMessageListener messageListener = this.messageListener;
                    ThreadChecks.requireMainThread("Must be called from the main thread.");

                    // If the session has no message channel, nothing is attached, yet success true
                    // is still returned below.
                    if (castSession.messageChannel != null) {
                        castSession.messageChannel.addMessageListener(namespace, messageListener);
                    }
                } catch (IOException iOException) {
                    // An IOException is rethrown unchecked, so the result is not answered in that
                    // case.
                    throw new RuntimeException(iOException);
                }

                result.success(Boolean.valueOf(true));
                break;
            }
            case 3: {
                String namespace = (String) call.argument("namespace");
                String message = (String) call.argument("message");
                CastSession session = CastSessionManager.getInstance(this.context)
                        .getSessionManager().getCurrentSession();
                ThreadChecks.requireMainThread("Must be called from the main thread.");

                BasePendingResult pendingResult;
                // Without a message channel, the pending result is completed at once with status
                // code 17 instead of sending.
                if (session.messageChannel == null) {
                    Status status = new Status(17);
                    pendingResult = new LooperPendingResult(Looper.getMainLooper());
                    pendingResult.setResult(status);
                } else {
                    ListenableTask task = session.messageChannel.sendMessage(namespace, message);

                    LooperPendingResult taskResult = new LooperPendingResult(Looper.getMainLooper());
                    pendingResult = taskResult;
                    // The send task's success and failure are both forwarded into the pending
                    // result, which is tied to the main looper.
                    task.addOnSuccessListener(new SuccessForwarder(taskResult, 5));
                    task.addOnFailureListener(new FailureForwarder(taskResult, 2));
                }

                // The callback answers the Flutter result, waiting at most 5 seconds for the
                // pending result.
                pendingResult.setResultCallback(new MethodResultCallback(result, 2), 5L, TimeUnit.SECONDS);
                break;
            }
            case 4:
                // Stores the receiver app id in a static field of the options provider; a missing
                // argument stores null.
                CastOptionsProvider.receiverAppId = (String) call.argument("cast_app_id");
                result.success(true);
                break;
            default:
                // Unknown method names, including those with a colliding hash, are reported as not
                // implemented.
                result.notImplemented();
        }

    }
}
