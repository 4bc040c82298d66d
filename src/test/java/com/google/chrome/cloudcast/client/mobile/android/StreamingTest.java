/*
 * Checks the streaming, input and RPC paths between Dart, the app and the native layer. Dart's
 * side is played through `host.send` and `host.dart.deliver` with proto messages that are built by
 * setting fields directly. The native side is recorded by the `NativeCalls` shadow and read back
 * with `NativeCalls.take`; native callbacks into `GameView` are made by reflection. Input devices
 * are attached to the shadowed `InputManager` and announced to both input dispatchers. What the
 * app sends to Dart is read with `sent`, whose cursor `seen` is shared by every channel, so each
 * read discards everything earlier on any channel.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.input.InputManager;
import android.os.SystemClock;
import android.os.VibratorManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AcquireMicrophoneMessage;
import unnamed.AudioMessage;
import unnamed.ByteMessage;
import unnamed.ConnectPayload;
import unnamed.ControllerConfig;
import unnamed.DisplayMessage;
import unnamed.DisplayResponse;
import unnamed.InputDispatcher;
import unnamed.ListenerEvent;
import unnamed.MetricsSnapshot;
import unnamed.ProtoLiteBase;
import unnamed.RpcEnvelope;
import unnamed.RpcRequest;
import unnamed.RpcResponse;
import unnamed.StreamConnectRequest;
import unnamed.StreamingChannelType;
import unnamed.StreamingClientMessage;

/** Streaming and input: Dart's requests and the device's input reach the native layer; gamepads reach Dart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeCalls.class)
public class StreamingTest extends AppHost.NativeEdge {
    /**
     * Requests to the app and the app's answers both travel on the audio channel, wrapped in
     * `AudioMessage` data.
     */
    static final String AUDIO = "cloudcast.google.com/audio";
    /**
     * The channel fields hold full channel names, which `launch` gets by passing short names to
     * `host.channel`.
     */
    String streamingChannel;
    String gamepadChannel;
    String touchChannel;
    String navigationChannel;

    AppHost host;
    MobileActivity activity;
    GameView view;

    @Before
    public void launch() throws Exception {
        host = AppHost.launch();
        activity = host.controller.get();
        // `gameView` is private to the activity, so it is read by reflection.
        view = (GameView) field(activity, "gameView");
        streamingChannel = host.channel("streaming");
        gamepadChannel = host.channel("gamepad/state_updates");
        touchChannel = host.channel("touch_input/state_updates");
        navigationChannel = host.channel("controller_navigation");
        // Calls the native layer got during launch are taken here, so later takes see only what
        // each test causes.
        NativeCalls.take();
    }

    /** The application may be created once per process; the next test's application is another. */
    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    @Test
    public void connectRequestConnectsAndTheSessionIsReportedToDart() throws Exception {
        // `newBuilder().instance` gives a mutable message whose fields are set directly, with no
        // builder setters.
        StreamConnectRequest request = (StreamConnectRequest) StreamConnectRequest.DEFAULT_INSTANCE.newBuilder().instance;
        request.cloudPcId = "pc-1";
        request.requestToken = "token-1";
        request.sessionId = "session-1";
        // A streaming message of type 1 with payload case 2 is answered at once, and the first
        // native call is `connect` with the PC id, token and session id in that order, followed by
        // further arguments.
        assertTrue(host.send(streamingChannel, streaming(1, request, 2)).isDone());
        String connect = NativeCalls.take().get(0);
        assertTrue(connect, connect.startsWith("connect(pc-1, token-1, session-1, "));

        // The native connect callback makes the app report the session to Dart; the loop keeps the
        // last message of type 5 sent on the streaming channel.
        native_(view, "onConnect");
        StreamingChannelType connected = null;
        for (byte[] bytes : sent(streamingChannel)) {
            StreamingChannelType m = ProtoLiteBase.parseFrom(StreamingChannelType.DEFAULT_INSTANCE, bytes);
            if (m.type == 5) {
                connected = m;
            }
        }
        // If no message of type 5 was sent, `connected` is still null and this line throws.
        assertEquals("session-1", ((ConnectPayload) connected.payload).sessionId);

        // Type 3 with no payload must produce exactly one native call, `disconnect()`.
        host.send(streamingChannel, streaming(3, null, 0));
        assertEquals(Arrays.asList("disconnect()"), NativeCalls.take());
    }

    @Test
    public void textInputAndFocusChangesReachTheNativeLayer() throws Exception {
        StreamingClientMessage text = (StreamingClientMessage) StreamingClientMessage.DEFAULT.newBuilder().instance;
        text.payload = ByteMessage.copyFrom("hello".getBytes());
        // Type 4 carries the text under payload case 28, and types 7 and 8 carry nothing; the
        // native calls must arrive in the same order they were sent.
        host.send(streamingChannel, streaming(4, text, 28));
        host.send(streamingChannel, streaming(7, null, 0));
        host.send(streamingChannel, streaming(8, null, 0));
        assertEquals(Arrays.asList("text(hello)", "focus(true)", "focus(false)"), NativeCalls.take());
    }

    @Test
    public void capturedKeyboardAndMouseReachTheNativeLayerOnceInputIsReady() throws Exception {
        // The keyboard has id 5 and the mouse has id 6; `keyA` comes from device 5 with scan code
        // 30, which appears in the expected `key` call along with the event time `t`.
        attach(InputDeviceBuilder.newBuilder().setId(5).setName("Keyboard").setSources(InputDevice.SOURCE_KEYBOARD)
                .setKeyboardType(InputDevice.KEYBOARD_TYPE_ALPHABETIC).build());
        attach(InputDeviceBuilder.newBuilder().setId(6).setName("Mouse").setSources(InputDevice.SOURCE_MOUSE).build());
        long t = SystemClock.uptimeMillis();
        KeyEvent keyA = new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0, 5, 30, 0, InputDevice.SOURCE_KEYBOARD);
        // Type 9 turns capture on, as type 11 below turns it off.
        host.send(streamingChannel, streaming(9, null, 0));
        // Before the native layer says input is ready, nothing is sent.
        assertFalse(view.dispatchKeyEvent(keyA));

        // After the native layer's input-ready callback, the same key is consumed, and the mouse
        // press at (10, 20) and release at (11, 21) become `mouseDown` and `mouseUp` calls with
        // those coordinates.
        native_(view, "onInputReady");
        assertTrue(view.dispatchKeyEvent(keyA));
        assertTrue(view.onGenericMotionEvent(mouse(t, 6, MotionEvent.ACTION_BUTTON_PRESS, 10, 20)));
        assertTrue(view.onGenericMotionEvent(mouse(t, 6, MotionEvent.ACTION_BUTTON_RELEASE, 11, 21)));
        List<String> calls = NativeCalls.take();
        assertTrue(calls.toString(), calls.contains("key(1, 30, true, " + t + ")"));
        assertTrue(calls.toString(), calls.contains("mouseDown(1, 1, 1, 10.0, 20.0)"));
        assertTrue(calls.toString(), calls.contains("mouseUp(1, 1, 11.0, 21.0)"));

        // With capture off again, the keyboard is not forwarded.
        host.send(streamingChannel, streaming(11, null, 0));
        // The key is not consumed, and an empty take proves that nothing reached the native layer
        // after capture was turned off.
        assertFalse(view.dispatchKeyEvent(keyA));
        assertEquals(new ArrayList<String>(), NativeCalls.take());
    }

    @Test
    public void touchInputReachesTheNativeLayer() throws Exception {
        native_(view, "onInputReady");
        // Touch types 1, 7 and 5 for pointer 3 become register, touches and cancel in that order;
        // the bytes of type 7 pass through unchanged as [8, 1, 16, 2].
        touch(1, 3, new byte[0]);
        touch(7, 3, new byte[] {8, 1, 16, 2});
        touch(5, 3, new byte[0]);
        assertEquals(Arrays.asList("registerTouch(3)", "touches([8, 1, 16, 2])", "touchCancel(3)"), NativeCalls.take());
    }

    @Test
    public void gamepadIsReportedToDartAndItsButtonsAndAxesReachTheNativeLayer() throws Exception {
        native_(view, "onInputReady");
        host.send(gamepadChannel, snapshot(4, 0, null)); // Dart opens a gamepad session.
        // Messages already sent on the gamepad channel are discarded, so the next read sees only
        // what attaching the pad sends.
        sent(gamepadChannel);
        attach(pad(7));
        // The attach report carries `valueB` 1, the device id 7 in `valueC` and `valueF` 1, and
        // the native layer registers the gamepad.
        MetricsSnapshot attached = gamepadMessages().get(0);
        assertEquals(1, attached.valueB);
        assertEquals(7, attached.valueC);
        assertEquals(1, attached.valueF);
        assertTrue(NativeCalls.take().contains("registerGamepad(7, 1)"));

        long t = SystemClock.uptimeMillis();
        // Button A down and full Z and gas on pad 7 must give `buttons(7, 4096)` and an `axes`
        // call where Z at 1.0 is 32767 and gas at 1.0 is 255.
        view.dispatchKeyEvent(padKey(t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
        view.onGenericMotionEvent(stick(t, 7, MotionEvent.AXIS_Z, 1f, MotionEvent.AXIS_GAS, 1f));
        assertEquals(Arrays.asList("buttons(7, 4096)", "axes(7, 0, 0, 32767, 0, 0, 255)"), NativeCalls.take());

        // Removing the pad sends a report with `valueB` 3 for device 7 and deregisters it
        // natively.
        detach(7);
        MetricsSnapshot removed = gamepadMessages().get(0);
        assertEquals(3, removed.valueB);
        assertEquals(7, removed.valueC);
        assertTrue(NativeCalls.take().contains("deregisterGamepad(7)"));
    }

    @Test
    public void gamepadButtonsGoToDartWhileDartHasTheFocus() throws Exception {
        // Here the native layer never reported input ready; the pad is attached and Dart sends
        // `snapshot(7, 0, null)` before the button is pressed.
        attach(pad(7));
        host.send(gamepadChannel, snapshot(7, 0, null));
        sent(gamepadChannel);
        long t = SystemClock.uptimeMillis();
        // Button B dispatched at the root layout reaches Dart as exactly one message for device 7,
        // with `valueB` 2 and `valueD` 8192.
        activity.rootLayout.dispatchKeyEvent(padKey(t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B));
        AppHost.idle();
        List<MetricsSnapshot> toDart = gamepadMessages();
        assertEquals(1, toDart.size());
        assertEquals(2, toDart.get(0).valueB);
        assertEquals(7, toDart.get(0).valueC);
        assertEquals(8192, toDart.get(0).valueD);
    }

    @Test
    public void controllerNavigationToggleIsKeptAndDecidesWhetherGamepadKeysReachTheFlutterView() throws Exception {
        attach(pad(7));
        // The focusable child records each key code it gets and consumes the key, so `seen` shows
        // whether gamepad keys got past the root layout.
        View child = new View(activity);
        List<Integer> seen = new ArrayList<>();
        child.setFocusable(true);
        child.setOnKeyListener((v, code, e) -> {
            seen.add(code);
            return true;
        });
        activity.rootLayout.addView(child);
        assertTrue(child.requestFocus());
        long t = SystemClock.uptimeMillis();

        assertTrue(host.call(navigationChannel, "setControllerNavigation", args("enabled", true)).isDone());
        // With navigation enabled, button A down reaches the focused child.
        activity.rootLayout.dispatchKeyEvent(padKey(t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_BUTTON_A), seen);

        host.call(navigationChannel, "setControllerNavigation", args("enabled", false));
        // With navigation disabled, the key is still consumed at the root layout, but the child
        // gets nothing more, so `seen` keeps its single entry.
        assertTrue(activity.rootLayout.dispatchKeyEvent(padKey(t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A)));
        assertEquals(1, seen.size());
        assertTrue(host.call(navigationChannel, "other", null).notImplemented);
    }

    @Test
    public void incomingRpcRequestIsDecodedDispatchedOnItsKindAndAnsweredUnderItsTicket() throws Exception {
        DisplayMessage check = (DisplayMessage) DisplayMessage.DEFAULT_INSTANCE.newBuilder().instance;
        check.kind = 5;
        // A display message of kind 5, sent as a request under ticket 41, is answered under ticket
        // 41 with sink 0, and the response's payload case is 6.
        rpc(request(41, check.toByteArray()), 1);
        RpcResponse answer = answers().get(0);
        assertEquals(41, answer.ticket);
        assertEquals(0, answer.sink);
        DisplayResponse response = ProtoLiteBase.parseFrom(DisplayResponse.DEFAULT_INSTANCE, answer.payload.toByteArray());
        assertEquals(6, response.payloadCase);

        // An unknown kind and a payload that is no display message are answered with their codes.
        DisplayMessage unknown = (DisplayMessage) DisplayMessage.DEFAULT_INSTANCE.newBuilder().instance;
        // Ticket 42 carries a display message with no kind set, and ticket 43 carries a single
        // byte 0xff; their answers arrive in request order with sinks 10 and 3.
        rpc(request(42, unknown.toByteArray()), 1);
        rpc(request(43, new byte[] {(byte) 0xff}), 1);
        List<RpcResponse> errors = answers();
        assertEquals(42, errors.get(0).ticket);
        assertEquals(10, errors.get(0).sink);
        assertEquals(43, errors.get(1).ticket);
        assertEquals(3, errors.get(1).sink);
    }

    @Test
    public void rpcEnvelopesThatWantNoAnswerGetNone() throws Exception {
        RpcResponse stray = (RpcResponse) RpcResponse.DEFAULT_INSTANCE.newBuilder().instance;
        stray.ticket = 99;
        // A response sent under case 2, an envelope under case 3 and audio data 0xff 1 that is no
        // envelope must each be accepted without any answer to Dart.
        rpc(stray, 2);
        RpcRequest notification = (RpcRequest) RpcRequest.DEFAULT_INSTANCE.newBuilder().instance;
        rpc(notification, 3);
        AudioMessage garbage = (AudioMessage) AudioMessage.DEFAULT_INSTANCE.newBuilder().instance;
        garbage.flags = 1;
        garbage.data = ByteMessage.copyFrom(new byte[] {(byte) 0xff, 1});
        assertTrue(host.send(AUDIO, garbage).isDone());
        assertEquals(0, answers().size());
    }

    // ---- helpers ----

    static Object field(Object o, String name) throws Exception {
        // `getDeclaredField` looks only at the object's own runtime class, so a field declared in
        // a superclass throws `NoSuchFieldException`.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Calls a method the native layer calls on the view. */
    static void native_(GameView view, String name) throws Exception {
        // Only a method with no parameters that is declared on `GameView` itself can be found;
        // idling afterwards runs whatever the callback posted.
        Method m = GameView.class.getDeclaredMethod(name);
        m.setAccessible(true);
        m.invoke(view);
        AppHost.idle();
    }

    /**
     * A map with one key, used as method-call arguments here and in `StartTest`.
     */
    static java.util.Map<String, Object> args(String key, Object value) {
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        map.put(key, value);
        return map;
    }

    static AcquireMicrophoneMessage request(int ticket, byte[] display) {
        // Flags 3 and a ticket make the request; the display bytes go in as the payload unchanged,
        // so callers can also pass bytes that do not parse.
        AcquireMicrophoneMessage request = (AcquireMicrophoneMessage) AcquireMicrophoneMessage.DEFAULT_INSTANCE.newBuilder().instance;
        request.flags = 3;
        request.ticket = ticket;
        request.payload = ByteMessage.copyFrom(display);
        return request;
    }

    /** Sends an RPC envelope with this payload from Dart, on the audio channel that carries them. */
    void rpc(Object payload, int payloadCase) throws Exception {
        // The envelope is serialized into the audio message's data with flags 1, and the send must
        // complete at once.
        RpcEnvelope envelope = (RpcEnvelope) RpcEnvelope.DEFAULT_INSTANCE.newBuilder().instance;
        envelope.payload = payload;
        envelope.payloadCase = payloadCase;
        AudioMessage message = (AudioMessage) AudioMessage.DEFAULT_INSTANCE.newBuilder().instance;
        message.flags = 1;
        message.data = ByteMessage.copyFrom(envelope.toByteArray());
        assertTrue(host.send(AUDIO, message).isDone());
    }

    /** The RPC responses the app sent to Dart since the last look. */
    List<RpcResponse> answers() throws Exception {
        // Every audio message sent since the last read is parsed as an envelope, and only case 2
        // payloads are kept as responses; reading moves the shared cursor for all channels.
        List<RpcResponse> out = new ArrayList<>();
        for (byte[] bytes : sent(AUDIO)) {
            AudioMessage m = ProtoLiteBase.parseFrom(AudioMessage.DEFAULT_INSTANCE, bytes);
            RpcEnvelope envelope = ProtoLiteBase.parseFrom(RpcEnvelope.DEFAULT_INSTANCE, m.data.toByteArray());
            if (envelope.payloadCase == 2) {
                out.add((RpcResponse) envelope.payload);
            }
        }
        return out;
    }

    static StreamingChannelType streaming(int type, Object payload, int payloadCase) {
        // A message's `payloadCase` must match the kind of `payload`; callers pass 0 with a null
        // payload.
        StreamingChannelType m = (StreamingChannelType) StreamingChannelType.DEFAULT_INSTANCE.newBuilder().instance;
        m.type = type;
        m.payload = payload;
        m.payloadCase = payloadCase;
        return m;
    }

    static MetricsSnapshot snapshot(int kind, int device, ControllerConfig config) {
        // `valueB` takes the kind and `valueC` the device id, the same fields the gamepad reports
        // to Dart are checked on.
        MetricsSnapshot m = (MetricsSnapshot) MetricsSnapshot.DEFAULT_INSTANCE.newBuilder().instance;
        m.valueB = kind;
        m.valueC = device;
        m.details = config;
        return m;
    }

    /** Plays a touch update from Dart; the touch channel sends no answer, so none is awaited. */
    void touch(int type, int pointer, byte[] payload) {
        // `deliver` is used without awaiting the reply, and idling then runs the app's handling.
        ListenerEvent e = (ListenerEvent) ListenerEvent.DEFAULT_INSTANCE.newBuilder().instance;
        e.type = type;
        e.pointerId = pointer;
        e.payload = ByteMessage.copyFrom(payload);
        host.dart.deliver(touchChannel, null, e);
        AppHost.idle();
    }

    /** What the app sent to Dart on channel since the last look at any channel. */
    List<byte[]> sent(String channel) {
        // Idling first makes sure posted sends are recorded before the list is read.
        AppHost.idle();
        List<byte[]> out = new ArrayList<>();
        List<DartExecutor.Sent> all = host.dart.sentToDart();
        // Only messages after `seen` are scanned; those on other channels are skipped and, because
        // `seen` moves to the end, are not returned by any later read.
        for (DartExecutor.Sent s : all.subList(seen, all.size())) {
            if (s.channel.equals(channel)) {
                out.add(s.bytes);
            }
        }
        seen = all.size();
        return out;
    }

    /**
     * An index into `sentToDart`, shared by every channel; it starts at 0, so the first read
     * covers everything sent since launch.
     */
    private int seen;

    List<MetricsSnapshot> gamepadMessages() throws Exception {
        // Each gamepad message since the last read is parsed as a `MetricsSnapshot`; reading moves
        // the shared cursor.
        List<MetricsSnapshot> out = new ArrayList<>();
        for (byte[] bytes : sent(gamepadChannel)) {
            out.add(ProtoLiteBase.parseFrom(MetricsSnapshot.DEFAULT_INSTANCE, bytes));
        }
        return out;
    }

    static InputDevice pad(int id) {
        // A gamepad-and-joystick source with a non-alphabetic keyboard, which the device list test
        // expects to be listed with id and vendor id.
        InputDeviceBuilder b = InputDeviceBuilder.newBuilder().setId(id).setName("Pad").setVendorId(0x18d1)
                .setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK)
                .setKeyboardType(InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC);
        for (int axis : new int[] {MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ,
                MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y}) {
            // Sticks and hats range from -1 to 1 with a flat zone of 0.1, while brake and gas
            // range from 0 to 1, so a gas value of 1.0 is full travel.
            b.addMotionRange(axis, InputDevice.SOURCE_JOYSTICK, -1f, 1f, 0.1f, 0f, 0f);
        }
        b.addMotionRange(MotionEvent.AXIS_BRAKE, InputDevice.SOURCE_JOYSTICK, 0f, 1f, 0f, 0f, 0f);
        b.addMotionRange(MotionEvent.AXIS_GAS, InputDevice.SOURCE_JOYSTICK, 0f, 1f, 0f, 0f, 0f);
        return b.build();
    }

    /** Plugs device in: the platform's table has it and both listening dispatchers hear of it. */
    void attach(InputDevice device) throws Exception {
        // The device's vibrators: none.
        ReflectionHelpers.setField(device, "mVibratorManager", activity.getSystemService(VibratorManager.class));
        // The device enters the platform's table before the dispatchers hear of it, so lookups by
        // id during their handling find it.
        shadowOf(activity.getSystemService(InputManager.class)).addInputDevice(device);
        for (InputDispatcher d : new InputDispatcher[] {activity.screenChannel, view.inputDispatcher}) {
            d.onInputDeviceAdded(device.getId());
        }
        AppHost.idle();
    }

    void detach(int id) {
        // The dispatchers hear of the removal while the table still holds the device, which is
        // removed only afterwards.
        for (InputDispatcher d : new InputDispatcher[] {activity.screenChannel, view.inputDispatcher}) {
            d.onInputDeviceRemoved(id);
        }
        shadowOf(activity.getSystemService(InputManager.class)).removeInputDevice(id);
        AppHost.idle();
    }

    static KeyEvent padKey(long t, int action, int code) {
        // Every key comes from device id 7, so it matches only the pad attached as `pad(7)`.
        return new KeyEvent(t, t, action, code, 0, 0, 7, 0, 0, InputDevice.SOURCE_GAMEPAD);
    }

    static MotionEvent mouse(long t, int device, int action, float x, float y) throws Exception {
        MotionEvent.PointerProperties pp = new MotionEvent.PointerProperties();
        pp.toolType = MotionEvent.TOOL_TYPE_MOUSE;
        MotionEvent.PointerCoords pc = new MotionEvent.PointerCoords();
        pc.x = x;
        pc.y = y;
        // One mouse pointer at (x, y) with the primary button pressed, from the given device.
        MotionEvent e = MotionEvent.obtain(t, t, action, 1, new MotionEvent.PointerProperties[] {pp},
                new MotionEvent.PointerCoords[] {pc}, 0, MotionEvent.BUTTON_PRIMARY, 1f, 1f, device, 0,
                InputDevice.SOURCE_MOUSE, 0);
        // The press and release events also need their action button, which is set through
        // `getMethod` and `invoke`.
        MotionEvent.class.getMethod("setActionButton", int.class).invoke(e, MotionEvent.BUTTON_PRIMARY);
        return e;
    }

    static MotionEvent stick(long t, int device, float... axisValues) {
        MotionEvent.PointerProperties pp = new MotionEvent.PointerProperties();
        pp.toolType = MotionEvent.TOOL_TYPE_UNKNOWN;
        MotionEvent.PointerCoords pc = new MotionEvent.PointerCoords();
        // Arguments come in pairs of axis id and value, so `stick(t, 7, AXIS_Z, 1f, AXIS_GAS, 1f)`
        // sets Z and gas to 1.0; an odd count throws at the last pair.
        for (int i = 0; i < axisValues.length; i += 2) {
            pc.setAxisValue((int) axisValues[i], axisValues[i + 1]);
        }
        return MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[] {pp},
                new MotionEvent.PointerCoords[] {pc}, 0, 0, 1f, 1f, device, 0, InputDevice.SOURCE_JOYSTICK, 0);
    }
}
