/*
 * Feeds key and motion events into the streaming GameView for a pad reported as controller 7. It
 * checks two things: what reaches native code, as strings recorded by the NativeCalls shadow, and
 * which special keys reach a GamepadManager registered on the view's input dispatcher. Chord tests
 * first send Dart's controller state through settings on the gamepad/state_updates channel, since
 * chords depend on it. Chord timing is driven by idling the main looper's virtual clock through
 * wait, and key times advance through the shared field t. NativeCalls.take returns and clears the
 * recorded calls, so each assertion sees only what happened since the previous take.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ControllerConfig;
import unnamed.GamepadDevice;
import unnamed.GamepadManager;
import unnamed.GamepadState;
import unnamed.GamepadStateMachine;
import unnamed.SpecialKey;

/**
 * The gamepad rules: chords of start, back and the system buttons make special keys instead of
 * buttons, as Dart's controller settings allow; sticks, triggers and the d-pad scale to the
 * native ranges.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeCalls.class)
public class GamepadRulesTest extends AppHost.NativeEdge {
    /**
     * Start, select and mode are the buttons that can form chords in these tests.
     */
    static final int START = KeyEvent.KEYCODE_BUTTON_START;
    static final int SELECT = KeyEvent.KEYCODE_BUTTON_SELECT;
    static final int MODE = KeyEvent.KEYCODE_BUTTON_MODE;

    AppHost host;
    GameView view;
    final List<String> specialKeys = new ArrayList<>();
    /**
     * Event time for the next key; key adds 10 ms each time so events stay strictly ordered.
     */
    long t = SystemClock.uptimeMillis();

    @Before
    public void launch() throws Exception {
        host = AppHost.launch();
        // A StreamingTest instance is used only for its helpers, so its fields are filled by hand
        // rather than by its own setup.
        StreamingTest test = new StreamingTest();
        test.host = host;
        test.activity = host.controller.get();
        test.view = view = (GameView) StreamingTest.field(test.activity, "gameView");
        StreamingTest.native_(view, "onInputReady");
        test.attach(StreamingTest.pad(7));
        // Records each special key as "controller key action", which the tests compare as strings.
        view.inputDispatcher.register(new GamepadManager() {
            @Override
            public void attachDevice(int deviceIndex, GamepadDevice gamepadDevice) {}

            @Override
            public void detachDevice(int deviceIndex) {}

            @Override
            public void reportEvent(int controller, SpecialKey key, int action, long eventTime) {
                specialKeys.add(controller + " " + key + " " + action);
            }
        });
        // Drops the native calls made while launching and attaching, so each test starts from an
        // empty record.
        NativeCalls.take();
    }

    /** Dart's controller settings: chords on when both switches are, and which chords are allowed. */
    void settings(boolean primary, boolean secondary, boolean capture) throws Exception {
        // Starts from the default config's builder instance and changes only the three switches,
        // so every other setting keeps its default.
        ControllerConfig config = (ControllerConfig) ControllerConfig.DEFAULT.newBuilder().instance;
        config.keyB = primary;
        config.keyA = secondary;
        config.flagD = capture;
        host.send(host.channel("gamepad/state_updates"), StreamingTest.snapshot(9, 0, config));
    }

    void key(int action, int code) {
        t += 10;
        view.dispatchKeyEvent(StreamingTest.padKey(t, action, code));
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due, which is how chord
     * timeouts fire without real waiting.
     */
    static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The application may be created once per process; the next test's application is another. */
    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    @Test
    public void withChordsOffEveryButtonIsReportedAtOnceAndSystemButtonsNever() throws Exception {
        // With the second switch off, chords are off. Start is reported on press (mask 16) and on
        // release (mask 0), while mode between them yields neither a native call nor a special
        // key.
        settings(true, false, true);
        key(KeyEvent.ACTION_DOWN, START);
        key(KeyEvent.ACTION_DOWN, MODE);
        key(KeyEvent.ACTION_UP, START);
        assertEquals(Arrays.asList("buttons(7, 16)", "buttons(7, 0)"), NativeCalls.take());
        assertEquals(0, specialKeys.size());
    }

    @Test
    public void startWithBackMakesTheGuideKeyAndNeitherButtonIsReported() throws Exception {
        settings(true, true, false);
        key(KeyEvent.ACTION_DOWN, START);
        key(KeyEvent.ACTION_DOWN, SELECT);
        key(KeyEvent.ACTION_UP, SELECT);
        key(KeyEvent.ACTION_UP, START);
        // Lets any pending chord timeout run, so the assertions see the settled result.
        wait(200);
        assertEquals(Arrays.asList("7 KEY_GUIDE 3", "7 KEY_GUIDE 2"), specialKeys);
        assertEquals(new ArrayList<String>(), NativeCalls.take());
        // Other buttons pass straight through while chords are on.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A);
        assertEquals(Arrays.asList("buttons(7, 4096)"), NativeCalls.take());
    }

    @Test
    public void theCaptureChordNeedsItsSetting() throws Exception {
        // With the capture switch off, start with mode makes no special key.
        settings(true, true, false);
        key(KeyEvent.ACTION_DOWN, START);
        key(KeyEvent.ACTION_DOWN, MODE);
        key(KeyEvent.ACTION_UP, MODE);
        key(KeyEvent.ACTION_UP, START);
        assertEquals(0, specialKeys.size());

        settings(true, true, true);
        key(KeyEvent.ACTION_DOWN, START);
        key(KeyEvent.ACTION_DOWN, MODE);
        // With the capture switch on, the special key is reported as soon as mode goes down,
        // before either release.
        assertEquals(Arrays.asList("7 KEY_CAPTURE 3"), specialKeys);
    }

    @Test
    public void aChordButtonAloneIsReportedOnReleaseOrWhenTheChordTimesOut() throws Exception {
        settings(true, true, false);
        // First case: a chord button pressed alone is held back, then its press and release are
        // sent together when it is released.
        key(KeyEvent.ACTION_DOWN, START);
        assertEquals(new ArrayList<String>(), NativeCalls.take());
        key(KeyEvent.ACTION_UP, START);
        assertEquals(Arrays.asList("buttons(7, 16)", "buttons(7, 0)"), NativeCalls.take());
        // Clears the chord state before the second case.
        wait(200);

        key(KeyEvent.ACTION_DOWN, START);
        // Second case: held for 100 ms with no partner, the press is sent when the chord times
        // out.
        wait(100);
        assertEquals(Arrays.asList("buttons(7, 16)"), NativeCalls.take());
        // After a timeout the release is not sent at once; it follows only after a further wait.
        key(KeyEvent.ACTION_UP, START);
        assertEquals(new ArrayList<String>(), NativeCalls.take());
        wait(100);
        assertEquals(Arrays.asList("buttons(7, 0)"), NativeCalls.take());
        assertEquals(0, specialKeys.size());
    }

    @Test
    public void sticksTriggersAndDpadScaleToTheNativeRanges() {
        // Inside the flat range a stick is at rest, so nothing changed.
        view.onGenericMotionEvent(StreamingTest.stick(t, 7, MotionEvent.AXIS_X, 0.05f));
        assertEquals(new ArrayList<String>(), NativeCalls.take());
        // Y axes run the other way; a full trigger is 255.
        view.onGenericMotionEvent(StreamingTest.stick(t, 7, MotionEvent.AXIS_X, -1f, MotionEvent.AXIS_Y, 1f,
                MotionEvent.AXIS_BRAKE, 0.5f));
        // Traced: X of -1 gives -32768, and Y of 1 also gives -32768 because Y is inverted. Brake
        // 0.5 gives 128 on the 0 to 255 trigger scale, and the axes left at rest report 0.
        assertEquals(Arrays.asList("axes(7, -32768, -32768, 0, 0, 128, 0)"), NativeCalls.take());
        // The hat is the d-pad: left and down.
        view.onGenericMotionEvent(StreamingTest.stick(t, 7, MotionEvent.AXIS_HAT_X, -1f, MotionEvent.AXIS_HAT_Y, 1f,
                MotionEvent.AXIS_X, -1f, MotionEvent.AXIS_Y, 1f, MotionEvent.AXIS_BRAKE, 0.5f));
        // The stick and trigger values repeat the previous event's, so no axes call is made and
        // only the d-pad mask is sent.
        assertEquals(Arrays.asList("buttons(7, 6)"), NativeCalls.take());
    }

    @Test
    public void theChordMachineMovesOnlyAlongItsTransitions() {
        // Works on the machine directly, with no view involved.
        GamepadStateMachine machine = new GamepadStateMachine();
        // From INACTIVE, a jump straight to ACTIVE_STARTED is refused and leaves the state where
        // it was.
        assertFalse(machine.transitionTo(GamepadState.ACTIVE_STARTED));
        assertEquals(GamepadState.INACTIVE, machine.state);
        assertTrue(machine.transitionTo(GamepadState.ACTIVATING));
        assertTrue(machine.transitionTo(GamepadState.TIMED_OUT));
        assertFalse(machine.transitionTo(GamepadState.ACTIVE_STARTED));
        assertTrue(machine.transitionTo(GamepadState.DEACTIVATING));
        assertTrue(machine.transitionTo(GamepadState.ACTIVATING));
        // reset returns the machine to INACTIVE, here from ACTIVATING.
        machine.reset();
        assertEquals(GamepadState.INACTIVE, machine.state);
    }
}
