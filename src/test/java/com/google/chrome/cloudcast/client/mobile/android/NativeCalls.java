/*
 * Records what the streaming view sends to its native layer, as strings that tests can read back.
 * The class is a Robolectric shadow of GameView, so each native method shown here runs in place of
 * the real one and appends "name(args)" to one static list. That list is shared by every shadowed
 * view and guarded by the class lock. take() drains it, so each check sees only the calls made
 * since the previous one. Some arguments are left out of the record, such as the gamelet bytes,
 * lowLatency and most timestamps.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The native layer's edge for the tests: the streaming view's input and session calls are kept
 * here, each as "name(arg, ...)", in place of the native stand-in, so a test sees what reached it.
 */
@Implements(GameView.class)
public class NativeCalls extends ShadowSurfaceView {
    /**
     * Static, so it outlives any one view and keeps collecting until a test calls take().
     */
    private static final List<String> calls = new ArrayList<>();

    /** The calls made since the last look. */
    static synchronized List<String> take() {
        // The copy and the clear happen under the same lock that keep() holds, so a call is never
        // dropped between them and never reported twice.
        List<String> taken = new ArrayList<>(calls);
        calls.clear();
        return taken;
    }

    private static synchronized void keep(String name, Object... args) {
        // deepToString also prints arrays inside args: keep("touches", new byte[] {1, 2}) gives
        // "[[1, 2]]", which becomes "touches([1, 2])".
        String text = Arrays.deepToString(args);
        // Removing the outer brackets turns "[3, 62, true, 100]" into "key(3, 62, true, 100)".
        // With no arguments, "[]" becomes "disconnect()".
        calls.add(name + "(" + text.substring(1, text.length() - 1) + ")");
    }

    @Implementation
    protected long nativeConnectToStream(String id, byte[] gamelet, String requestId, String authToken,
            boolean lowLatency, int tier) {
        // The gamelet bytes and lowLatency are not recorded. The fixed return value of 1 is what
        // the view receives as the result of connecting.
        keep("connect", id, requestId, authToken, tier);
        return 1;
    }

    @Implementation
    protected void nativeDisconnectFromStream() {
        keep("disconnect");
    }

    @Implementation
    protected boolean nativeSendKeyboardEvent(int deviceId, int keyCode, boolean isDown, long time) {
        keep("key", deviceId, keyCode, isDown, time);
        return true;
    }

    @Implementation
    protected boolean nativeSendMouseButtonDownEvent(int deviceId, int button, int count, float x, float y, long time) {
        // The time argument is not recorded, so the expected strings need no timestamps. The same
        // holds for mouseUp, touchCancel, buttons and axes.
        keep("mouseDown", deviceId, button, count, x, y);
        return true;
    }

    @Implementation
    protected boolean nativeSendMouseButtonUpEvent(int deviceId, int button, float x, float y, long time) {
        keep("mouseUp", deviceId, button, x, y);
        return true;
    }

    @Implementation
    protected boolean nativeSendTouchPointerCancel(int pointerId, long time) {
        keep("touchCancel", pointerId);
        return true;
    }

    @Implementation
    protected boolean nativeSendBatchedTouchPointerEvent(byte[] payload) {
        keep("touches", payload);
        return true;
    }

    @Implementation
    protected boolean nativeRegisterTouch(int pointerId) {
        keep("registerTouch", pointerId);
        return true;
    }

    @Implementation
    protected boolean nativeRegisterGamepad(int deviceId, int type) {
        keep("registerGamepad", deviceId, type);
        return true;
    }

    @Implementation
    protected boolean nativeDeregisterGamepad(int deviceId) {
        keep("deregisterGamepad", deviceId);
        return true;
    }

    @Implementation
    protected void nativeUpdateButtons(int deviceId, int buttons, long time) {
        keep("buttons", deviceId, buttons);
    }

    @Implementation
    protected void nativeUpdateAxes(int deviceId, int leftX, int leftY, int rightX, int rightY, int leftT, int rightT,
            long time) {
        keep("axes", deviceId, leftX, leftY, rightX, rightY, leftT, rightT);
    }

    @Implementation
    protected void nativeSendTextInput(byte[] payload) {
        // The payload is recorded as decoded text in the platform default charset, not as bytes.
        keep("text", new String(payload));
    }

    @Implementation
    protected void nativeSendFocusChange(boolean hasFocus) {
        keep("focus", hasFocus);
    }
}
