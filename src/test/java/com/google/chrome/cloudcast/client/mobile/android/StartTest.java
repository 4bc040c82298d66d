/*
 * Launches the app under Robolectric and checks that the channels for each part have handlers and
 * that the lifecycle, assistant, clipboard, battery, device list and system UI channels answer.
 * Each test launches its own host and goes through `host.call`, then reads the reply value or the
 * side effect on Android: started intents, the sticky battery broadcast, the shadowed input
 * devices or the decor view's flags. `forgetApplication` runs after each test so that the next
 * test can create its application.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.input.InputManager;
import android.os.BatteryManager;
import android.view.InputDevice;
import android.view.View;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.InputDeviceBuilder;


/** The start: the app launches as Android launches it, its channels have handlers and calls are answered. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The application may be created once per process; the next test's application is another. */
    @After
    public void forgetApplication() {
        // Without this, the next test's `AppHost.launch` could not create a fresh application.
        AppHost.forget();
    }

    @Test
    public void theAppStartsWithItsChannelsAndAnswersAMethodCall() throws Exception {
        // `host.channel` is given each short channel name and must find a channel for it on the
        // launched host.
        AppHost host = AppHost.launch();
        for (String channel : Arrays.asList("streaming", "gamepad/state_updates", "touch_input/state_updates",
                "controller_navigation", "screen", "audio", "webrtc_rpc", "crash_info", "app_lifecycle", "battery",
                "clipboard", "device_list", "screen_info", "system_ui")) {
            host.channel(channel);
        }
        // The app has just launched, so it counts as in the foreground; an unknown method on the
        // same channel is answered as not implemented.
        assertEquals(true, host.call("cloudcast.google.com/app_lifecycle", "isInForeground", null).value);
        assertTrue(host.call("cloudcast.google.com/app_lifecycle", "other", null).notImplemented);
    }

    @Test
    public void theAssistantOpensTheVoiceCommandOrADeepLink() throws Exception {
        AppHost host = AppHost.launch();
        String assistant = "stadia.google.com/assistant";
        // `showAssistantOverlay` starts the voice command activity, while `triggerDeeplink` starts
        // a VIEW intent whose data is the given link.
        host.call(assistant, "showAssistantOverlay", null);
        assertEquals(Intent.ACTION_VOICE_COMMAND, shadowOf(host.app).getNextStartedActivity().getAction());
        host.call(assistant, "triggerDeeplink", StreamingTest.args("deeplink", "https://example.com/game/1"));
        Intent view = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/game/1", view.getDataString());
        assertTrue(host.call(assistant, "other", null).notImplemented);
    }

    @Test
    public void dartHearsWhenTheAppLeavesTheForeground() throws Exception {
        AppHost host = AppHost.launch();
        // The messages sent to Dart are read once before the pause; the read after the activity
        // stops must include the foreground change.
        host.sentToDart();
        // Pausing and then stopping the activity takes the app out of the foreground, and idling
        // delivers what that posts.
        host.controller.pause().stop();
        AppHost.idle();
        assertEquals(false, host.call("cloudcast.google.com/app_lifecycle", "isInForeground", null).value);
        List<String> sent = host.sentToDart();
        assertTrue(sent.toString(), sent.toString().contains("onForegroundChanged"));
    }

    @Test
    public void theClipboardKeepsWhatDartPutsOnIt() throws Exception {
        AppHost host = AppHost.launch();
        // Text set through the channel is read back unchanged through the same channel.
        host.call("cloudcast.google.com/clipboard", "setText", StreamingTest.args("text", "copied"));
        assertEquals("copied", host.call("cloudcast.google.com/clipboard", "getText", null).value);
    }

    @Test
    public void theBatteryStateComesFromTheLastBatteryBroadcast() throws Exception {
        AppHost host = AppHost.launch();
        // Level 50 on a scale of 200 gives 50 * 100 / 200 = 25, the percentage the reply must
        // report, and the charging status becomes `charging` true.
        host.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        Map<?, ?> state = (Map<?, ?>) host.call("cloudcast.google.com/battery", "getBatteryState", null).value;
        assertEquals(25, state.get("level"));
        assertEquals(true, state.get("charging"));
    }

    @Test
    public void onlyGameControllersAreListed() throws Exception {
        AppHost host = AppHost.launch();
        // The keyboard with id 5 is registered next to the gamepad with id 7, and only the gamepad
        // may be listed.
        InputManager input = host.app.getSystemService(InputManager.class);
        shadowOf(input).addInputDevice(StreamingTest.pad(7));
        shadowOf(input).addInputDevice(InputDeviceBuilder.newBuilder().setId(5).setName("Keyboard")
                .setSources(InputDevice.SOURCE_KEYBOARD).build());
        List<?> devices = (List<?>) host.call("cloudcast.google.com/device_list", "getDevices", null).value;
        assertEquals(1, devices.size());
        assertEquals(7, ((Map<?, ?>) devices.get(0)).get("id"));
        // The vendor id reported is the one `StreamingTest.pad` gives the device.
        assertEquals(0x18d1, ((Map<?, ?>) devices.get(0)).get("vendorId"));
    }

    @Test
    public void immersiveModeHidesAndShowsTheSystemBars() throws Exception {
        AppHost host = AppHost.launch();
        View decor = host.controller.get().getWindow().getDecorView();
        // Both bars must be hidden, so the check masks the visibility flags with these two bits
        // and compares the result to the mask itself.
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        host.call("cloudcast.google.com/system_ui", "setImmersive", true);
        assertEquals(hidden, decor.getSystemUiVisibility() & hidden);
        // Turning immersive mode off clears both bits, and that call's reply completes.
        DartExecutor.HostReply shown = host.call("cloudcast.google.com/system_ui", "setImmersive", false);
        assertTrue(shown.isDone());
        assertEquals(0, decor.getSystemUiVisibility() & hidden);
    }
}
