/*
 * Turns one Android input device's key and motion events into a held-button bitmask and per-input
 * analog values for a game view, with an optional chord layer that turns two-button combinations
 * into special keys. consumeKeyEvent maps a key code to a button bit and passes the event to
 * handleEvent, which updates buttonState. When both chord settings are on, events touching start,
 * back or bits 16-18 go to the per-state handlers; all other events go straight to notifyButtons.
 * The state handlers hold back chord presses, record the two chord masks in the state machine's
 * slots, post timeout tasks on the main looper and dispatch special keys to the notifier.
 * Separately, onMotionEvent and onKeyEvent fill controlValues from calibrated axes or from trigger
 * keys, and every method that changes shared state holds the instance lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class GenericGamepadHandler implements GamepadDevice {
  /**
   * For each chord state, the set of states it may move to next; built in the static block, where
   * every state's set includes the state itself.
   */
  public static final Map<GamepadState, Set<GamepadState>> transitions;

  private final ControllerEventSink notifier;
  private final int deviceId;
  private final CategoryHolder settings;
  /**
   * True when the device reports no AXIS_HAT_X range; consumeMotionEvent then ignores all hat
   * input.
   */
  private final boolean hatAxisMissing;
  /**
   * True only when the device has no range for the axis bound to LEFT_TRIGGER but does have
   * KEYCODE_BUTTON_L2; only then does onKeyEvent set trigger values from the L2 and R2 keys.
   */
  private final boolean hasTriggerKeys;

  /**
   * Motion axis to logical input, copied once from the bindings given to the constructor.
   */
  private final Map<Integer, GamepadInput> axisControls = new HashMap<>();
  /**
   * Per axis, the lower bound and dead zone that onMotionEvent uses; a null entry means the axis
   * is skipped.
   */
  private final Map<Integer, AxisCalibration> axisCalibrations = new HashMap<>();
  /**
   * Current analog value per input; every input is seeded with 0, so put always returns a non-null
   * previous value for onKeyEvent and onMotionEvent to unbox.
   */
  private final Map<GamepadInput, Integer> controlValues = new EnumMap<>(GamepadInput.class);

  public final GamepadStateMachine stateMachine = new GamepadStateMachine();

  private final GamepadTarget gameViewTarget;
  /**
   * Last timestamp sent to the game view while chords are on, used to keep sent timestamps
   * increasing.
   */
  private long lastEventTime = 0;

  /**
   * Timer posted when the first chord button is released; its store is the main-looper Handler and
   * its owner the DeactivationTimeoutTask, as the casts where it is posted show.
   */
  public FirebaseComponentHolder deactivationTask;
  private final int vendorId;
  private final int productId;
  /**
   * Timer posted when a chord button is pressed in INACTIVE; it runs after chordThresholdMs unless
   * a second chord press or a release of the first button stops it.
   */
  public FirebaseComponentHolder activationTask;

  /**
   * Bitmask last sent to the game view; it lags buttonState while chord presses are held back, and
   * bits 16-18 are never set in it.
   */
  private int reportedButtons;
  /**
   * Raw held-button bitmask, updated for every accepted event before any chord handling.
   */
  private int buttonState;

  /**
   * Delegates to the main constructor with the default bindings from buildAxisBindings.
   */
  public GenericGamepadHandler(ServiceHelper device, GamepadTarget gameView, ControllerEventSink notifier, CategoryHolder settings, byte[] extra1, byte[] extra2, byte[] extra3, byte[] extra4) {
    this(device, gameView, notifier, settings, buildAxisBindings(), null, null, null, null);
  }

  /**
   * Default bindings: left stick on X and Y, right stick on Z and RZ, left trigger on BRAKE and
   * right trigger on GAS.
   */
  private static AxisMap<Integer, GamepadInput> buildAxisBindings() {
    AxisMapBuilder b = new AxisMapBuilder();

    b.put(MotionEvent.AXIS_X, GamepadInput.LEFT_X);
    b.put(MotionEvent.AXIS_Y, GamepadInput.LEFT_Y);
    b.put(MotionEvent.AXIS_Z, GamepadInput.RIGHT_X);
    b.put(MotionEvent.AXIS_RZ, GamepadInput.RIGHT_Y);
    b.put(MotionEvent.AXIS_BRAKE, GamepadInput.LEFT_TRIGGER);
    b.put(MotionEvent.AXIS_GAS, GamepadInput.RIGHT_TRIGGER);

    return b.build();
  }

  /** The motion axis bound to input, or null when none is. */
  private static Integer axisFor(AxisMap<Integer, GamepadInput> axisBindings, GamepadInput input) {
    // Linear scan of the bindings; if several axes are bound to the same input, the first one in
    // iteration order is returned.
    for (Map.Entry<Integer, GamepadInput> entry : axisBindings.entrySet()) {
      if (entry.getValue() == input) {
        return entry.getKey();
      }
    }
    return null;
  }

  public GenericGamepadHandler(ServiceHelper device, GamepadTarget gameView, ControllerEventSink notifier, CategoryHolder settings, AxisMap<Integer, GamepadInput> axisBindings, byte[] extra1, byte[] extra2, byte[] extra3, byte[] extra4) {
    this.deviceId = ((InputDevice) device.wrapped).getId();
    this.gameViewTarget = gameView;
    this.notifier = notifier;
    this.settings = settings;
    ServiceHelper hatRange = device.getMotionRangeHelper(MotionEvent.AXIS_HAT_X);
    boolean triggerKeys = true;
    this.hatAxisMissing = hatRange == null;
    // Triggers are read from key events only when the device has no left trigger axis but has the L2 key.
    if (device.getMotionRangeHelper(axisFor(axisBindings, GamepadInput.LEFT_TRIGGER)) == null) {
      int[] keyCodes = {KeyEvent.KEYCODE_BUTTON_L2};
      if (!((InputDevice) device.wrapped).hasKeys(keyCodes)[0]) {
        triggerKeys = false;
      }
    } else {
      triggerKeys = false;
    }
    this.hasTriggerKeys = triggerKeys;
    this.axisControls.putAll(axisBindings);
    Set<Integer> axes = axisBindings.keySet();
    Map calibrations = new HashMap<>();
    Iterator iterator = axes.iterator();
    // Each bound axis gets a calibration chosen by its axis constant. X, Y, Z and RZ (0, 1, 11,
    // 14) are centred sticks with lower bound -1. GAS and BRAKE (22, 23) are triggers with lower
    // bound 0. Any other axis, and any axis the device gives no range for, gets null. The flat
    // value of the device's motion range becomes the dead zone.
    while (iterator.hasNext()) {
      int axis = (Integer) iterator.next();
      ServiceHelper range = device.getMotionRangeHelper(axis);
      if (range == null) {
        calibrations.put(axis, null);
        continue;
      }
      switch (axis) {
        case 0:
        case 1:
        case 11:
        case 14: {
          calibrations.put(axis, new AxisCalibration(-1.0F, range.getMotionRangeFlat()));
          continue;
        }
        case 22:
        case 23: {
          calibrations.put(axis, new AxisCalibration(0.0F, range.getMotionRangeFlat()));
          continue;
        }
        default: {
          calibrations.put(axis, null);
          continue;
        }
      }
    }
    this.axisCalibrations.putAll(calibrations);
    GamepadInput[] gamepadInputs = GamepadInput.values();
    int length = gamepadInputs.length;
    for (int index = 0; index < length; index++) {
      this.controlValues.put(gamepadInputs[index], 0);
    }
    this.vendorId = device.getInputDeviceVendorId();
    this.productId = device.getInputDeviceProductId();
  }

  /**
   * Runs after a chord button was released while the chord was active. Releasing either chord
   * button ends the chord and moves to INACTIVE. Pressing a chord button again restarts the chord
   * and dispatches the special key with action 3. Any other button passes through.
   */
  private final synchronized void onActiveCompleted(GamepadEvent event) {
    int mask = event.mask;
    int bits = event.bits;
    StringBuilder stateBuilder = new StringBuilder();
    stateBuilder.append(GamepadState.ACTIVE_COMPLETED);
    this.assertStateLogged(stateBuilder.toString());

    if (GenericGamepadHandler.isReleased(event)) {
      int completedMask = event.mask;
      if (completedMask != ((Integer[]) this.stateMachine.slots)[0].intValue() && completedMask != ((Integer[]) this.stateMachine.slots)[1].intValue()) {
        this.notifyButtons(event);
        return;
      }

      this.stateMachine.transitionTo(GamepadState.INACTIVE);
      return;
    }

    int startedMask = event.mask;
    if (startedMask != ((Integer[]) this.stateMachine.slots)[0].intValue() && startedMask != ((Integer[]) this.stateMachine.slots)[1].intValue()) {
      this.notifyButtons(event);
      return;
    }
    if (!this.stateMachine.transitionTo(GamepadState.ACTIVE_STARTED)) {
      return;
    }

    Optional<SpecialKey> specialKey = this.detectSpecialKey();
    if (specialKey.isPresent()) {
      this.notifier.dispatch(this.deviceId, specialKey.get(), 3, event.timestamp);
    }
  }

  /**
   * Both chord buttons are held. Any press passes through, as does a release of a button outside
   * the chord. Releasing one of the two chord masks moves to ACTIVE_COMPLETED and dispatches the
   * special key with action 2, and that release is not forwarded.
   */
  private final synchronized void onActiveStarted(GamepadEvent event) {
    int mask = event.mask;
    int bits = event.bits;
    this.assertStateLogged(GamepadState.ACTIVE_STARTED.toString());
    if (GenericGamepadHandler.isPressed(event)) {
      this.notifyButtons(event);
      return;
    }
    int releasedMask = event.mask;
    if (releasedMask != ((Integer[]) this.stateMachine.slots)[0].intValue() && releasedMask != ((Integer[]) this.stateMachine.slots)[1].intValue()) {
      this.notifyButtons(event);
      return;
    }
    if (!this.stateMachine.transitionTo(GamepadState.ACTIVE_COMPLETED)) {
      return;
    }
    Optional<SpecialKey> specialKey = this.detectSpecialKey();
    if (specialKey.isPresent()) {
      this.notifier.dispatch(this.deviceId, specialKey.get(), 2, event.timestamp);
    }
  }

  /**
   * Goes on only when no activation task is set and a deactivation task is; otherwise the check
   * logs and the event is dropped. Releases pass through, while a press unregisters the pending
   * deactivation task and is not forwarded here.
   */
  private final synchronized void onDeactivating(GamepadEvent event) {
    int mask = event.mask;
    int bits = event.bits;
    String state = GamepadState.DEACTIVATING.toString();
    if (!this.isDownHandlerPresent(state)) {
      return;
    }
    if (!this.isUpHandlerAbsent(state)) {
      return;
    }
    if (GenericGamepadHandler.isReleased(event)) {
      this.notifyButtons(event);
      return;
    }
    this.deactivationTask.unregister();
  }

  /**
   * A press here may start a chord: its mask is stored in slot 0, the press is held back from the
   * game view, and an activation timeout is posted for chordThresholdMs.
   */
  private final synchronized void onInactive(GamepadEvent event) {
    int mask = event.mask;
    int bits = event.bits;
    this.assertStateLogged(GamepadState.INACTIVE.toString());
    // Releases are passed through unchanged.
    if (GenericGamepadHandler.isReleased(event)) {
      this.notifyButtons(event);
      return;
    }

    // Check if the state can transition to ACTIVATING
    if (!this.stateMachine.transitionTo(GamepadState.ACTIVATING)) {
      return;
    }

    ((Integer[]) this.stateMachine.slots)[0] = event.mask;

    // Schedule the activation timeout
    Handler activationHandler = new Handler(Looper.getMainLooper());
    this.activationTask = new FirebaseComponentHolder(activationHandler, new ActivationTimeoutTask(this, event));

    ((Handler) this.activationTask.store).postDelayed((Runnable) this.activationTask.owner,
        this.settings.getValue().chordThresholdMs);
  }

  /**
   * Only a release of the first chord button matters here. It moves to DEACTIVATING and posts a
   * deactivation timeout after chordThresholdMs, and the release is not forwarded; everything else
   * passes through.
   */
  private final synchronized void onTimedOut(GamepadEvent event) {
    int mask = event.mask;
    int bits = event.bits;
    this.assertStateLogged(GamepadState.TIMED_OUT.toString());
    if (GenericGamepadHandler.isReleased(event) && event.mask == ((Integer[]) this.stateMachine.slots)[0].intValue()) {
      if (!this.stateMachine.transitionTo(GamepadState.DEACTIVATING)) {
        return;
      }
      Handler deactivationHandler = new Handler(Looper.getMainLooper());
      this.deactivationTask = new FirebaseComponentHolder(deactivationHandler, new DeactivationTimeoutTask(this, event));
      ((Handler) this.deactivationTask.store).postDelayed((Runnable) this.deactivationTask.owner, this.settings.getValue().chordThresholdMs);
      return;
    }
    this.notifyButtons(event);
  }

  /**
   * Buttons outside the chord set skip the state machine; for example, mask 0x1000 (A) goes
   * straight to notifyButtons. A start press (0x10) is routed by the current state's ordinal, and
   * ordinals outside 0 to 5 drop the event.
   */
  private final synchronized void dispatchByState(GamepadEvent event) {
    int mask = event.mask;
    // Events touching start, back or bits 16-18 go through the chord state machine.
    if ((0x70000 & mask) != 0 || (mask & 0x10) != 0 || (mask & 0x20) != 0) {
      String.valueOf(String.valueOf(this.stateMachine.state)).length();
      switch (((GamepadState) this.stateMachine.state).ordinal()) {
        case 0:
          this.onInactive(event);
          return;
        case 1:
          this.onActivating(event);
          return;
        case 2:
          this.onTimedOut(event);
          return;
        case 3:
          this.onActiveStarted(event);
          return;
        case 4:
          this.onActiveCompleted(event);
          return;
        case 5:
          this.onDeactivating(event);
          return;
        default:
          return;
      }
    }
    this.notifyButtons(event);
  }

  /**
   * buttonState is updated first, and the method stops if it did not change. A repeated press, or
   * a key with mask 0, therefore returns false and reaches neither the chord logic nor the game
   * view. Chord handling needs both settings flags to be on.
   */
  private final synchronized boolean handleEvent(GamepadEvent event) {
    int previousState = this.buttonState;
    this.updateButtonState(event);
    if (previousState == this.buttonState) {
      return false;
    }
    CategoryHolder currentSettings = this.settings;
    boolean primary = currentSettings.getValue().chordsExperimentEnabled;
    boolean secondary = currentSettings.getValue().chordOptionsStateIsEnabled;
    if (primary && secondary) {
      this.dispatchByState(event);
    } else {
      this.notifyButtons(event);
    }
    return true;
  }

  /**
   * Logs an error if either timeout task is still set in a state that expects none; the results
   * are ignored, so processing goes on.
   */
  private final synchronized void assertStateLogged(String string) {
    this.isDownHandlerPresent(string);
    this.isUpHandlerPresent(string);
  }

  /**
   * Checks the two chord masks in a fixed priority: start and back always give KEY_GUIDE, then
   * start with mode, back with mode, and start with D-pad up, each of which needs its own setting.
   * The slot order does not matter, so slots {32, 16} also give KEY_GUIDE. Outside the two active
   * states the result is absent.
   */
  private final Optional<SpecialKey> detectSpecialKey() {
    if (this.stateMachine.state != GamepadState.ACTIVE_STARTED && this.stateMachine.state != GamepadState.ACTIVE_COMPLETED) {
      return (Optional<SpecialKey>) (Optional) Absent.INSTANCE;
    }
    List<Object> chordMasks = Arrays.asList((Object[]) this.stateMachine.slots);
    if (chordMasks.contains(16) && chordMasks.contains(32)) {
      return Optional.of(SpecialKey.KEY_GUIDE);
    }
    if (this.settings.getValue().captureChordEnabled && chordMasks.contains(16) && chordMasks.contains(65536)) {
      return Optional.of(SpecialKey.KEY_CAPTURE);
    }
    if (this.settings.getValue().assistantChordEnabled && chordMasks.contains(32) && chordMasks.contains(65536)) {
      return Optional.of(SpecialKey.KEY_ASSISTANT);
    }
    if (this.settings.getValue().screenReaderChordEnabled && chordMasks.contains(16) && chordMasks.contains(1)) {
      return Optional.of(SpecialKey.KEY_SCREENREADER);
    }
    return (Optional<SpecialKey>) (Optional) Absent.INSTANCE;
  }

  /**
   * True when the activation task is set; logs otherwise.
   */
  private final synchronized boolean isDownHandlerAbsent(String string) {
    return this.ensureHandlerState(string, true, false);
  }

  /**
   * True when the activation task is null; logs otherwise.
   */
  private final synchronized boolean isDownHandlerPresent(String string) {
    return this.ensureHandlerState(string, true, true);
  }

  // Logs and returns false when the handler is not in the expected null state.
  private final synchronized boolean ensureHandlerState(String state, boolean down, boolean expectNull) {
    FirebaseComponentHolder handler = down ? this.activationTask : this.deactivationTask;
    String handlerName = down ? "delayedDownEventHandler" : "delayedUpEventHandler";
    String problem = expectNull ? " is not null" : " is null";
    // For example, onInactive with activationTask set logs delayedDownEventHandler is not null in
    // state: followed by the INACTIVE string.
    if (expectNull ? handler != null : handler == null) {
      Log.e("GenericGamepad", handlerName + problem + " in state: " + state);
      return false;
    }
    return true;
  }

  /**
   * True when the deactivation task is set; logs otherwise.
   */
  private final synchronized boolean isUpHandlerAbsent(String string) {
    return this.ensureHandlerState(string, false, false);
  }

  /**
   * True when the deactivation task is null; logs otherwise.
   */
  private final synchronized boolean isUpHandlerPresent(String string) {
    return this.ensureHandlerState(string, false, true);
  }

  /**
   * The same update as the first step of handleEvent, but nothing is forwarded; consumeMotionEvent
   * uses it for hat input.
   */
  private final synchronized boolean updateAndCheckChanged(GamepadEvent event) {
    int old = buttonState;
    updateButtonState(event);
    return old != buttonState;
  }

  /**
   * The first chord button is held and its activation timeout is pending. The method requires
   * deactivationTask to be null and activationTask to be set.
   */
  private final synchronized void onActivating(GamepadEvent event) {
    int mask = event.mask;
    int bits = event.bits;

    String state = GamepadState.ACTIVATING.toString();
    if (!this.isUpHandlerPresent(state)) {
      return;
    }
    if (!this.isDownHandlerAbsent(state)) {
      return;
    }
    // The first button is released before the timeout: the activation task is unregistered, a
    // deactivation timer is posted for downUpMinIntervalMs, and the release is forwarded.
    if (GenericGamepadHandler.isReleased(event) && event.mask == ((Integer[]) this.stateMachine.slots)[0].intValue()) {
      if (!this.stateMachine.transitionTo(GamepadState.DEACTIVATING)) {
        return;
      }
      this.activationTask.unregister();

      Handler deactivationHandler = new Handler(Looper.getMainLooper());
      this.deactivationTask = new FirebaseComponentHolder(deactivationHandler, new DeactivationTimeoutTask(this, event));

      long extendedDelay = this.settings.getValue().downUpMinIntervalMs;
      ((Handler) this.deactivationTask.store).postDelayed((Runnable) this.deactivationTask.owner, extendedDelay);

      this.notifyButtons(event);
      return;
    }
    // A second press forms the chord: its mask goes to slot 1, the activation timer is cancelled
    // and cleared, and any special key is dispatched with action 3; neither press is forwarded.
    if (GenericGamepadHandler.isPressed(event)) {
      if (!this.stateMachine.transitionTo(GamepadState.ACTIVE_STARTED)) {
        return;
      }
      ((Integer[]) this.stateMachine.slots)[1] = event.mask;
      this.activationTask.cancelCallbacks();
      this.activationTask = null;

      Optional<SpecialKey> specialKey = this.detectSpecialKey();

      if (specialKey.isPresent()) {
        this.notifier.dispatch(this.deviceId, specialKey.get(), 3, event.timestamp);
      }
      return;
    }
    this.notifyButtons(event);
  }

  @Override
  public synchronized boolean setGamepadInput(MetricsSnapshot unused) {
    Log.e("GenericGamepad", "Currently unsupported method");
    return false;
  }

  @Override
  public synchronized boolean clearGamepadInput(MetricsSnapshot unused) {
    Log.w("GenericGamepad", "Currently unsupported method");
    return false;
  }

  @Override
  public final synchronized void reset() {
    if (this.activationTask != null) {
      this.activationTask.cancelCallbacks();
      this.activationTask = null;
    }
    if (this.deactivationTask != null) {
      this.deactivationTask.cancelCallbacks();
      this.deactivationTask = null;
    }
    // Clear tracked button state.
    this.reportedButtons = 0;
    this.buttonState = 0;
    this.stateMachine.reset();

    GamepadInput[] gamepadInputs = GamepadInput.values();
    for (int index = 0; index < gamepadInputs.length; index++) {
      this.controlValues.put(gamepadInputs[index], 0);
    }
  }

  @Override
  public final synchronized boolean onKeyEvent(KeyEvent event) {
    boolean valueChanged = false;

    if (this.hasTriggerKeys) {
      GamepadInput mappedInput;
      switch (event.getKeyCode()) {
        case KeyEvent.KEYCODE_BUTTON_L2:
          mappedInput = GamepadInput.LEFT_TRIGGER;
          break;
        case KeyEvent.KEYCODE_BUTTON_R2:
          mappedInput = GamepadInput.RIGHT_TRIGGER;
          break;
        default:
          mappedInput = null;
          break;
      }
      if (mappedInput != null) {
        int newSourceValue = event.getAction() == 0 ? mappedInput.maxValue : mappedInput.minValue;
        if (this.controlValues.put(mappedInput, newSourceValue).intValue() != newSourceValue) {
          valueChanged = true;
        }
      }
    }
    return valueChanged;
  }

  @Override
  public final synchronized boolean onMotionEvent(MotionEvent event) {
    boolean valueChanged = false;

    for (Map.Entry<Integer, GamepadInput> entry : this.axisControls.entrySet()) {
      int axisIndex = entry.getKey().intValue();
      AxisCalibration calib = this.axisCalibrations.get(axisIndex);
      GamepadInput gamepadInput = entry.getValue();

      // Null calibrations are skipped; a lower bound of 1 or more would make the divisor 1 -
      // lowerBound zero or negative.
      if ((calib == null) || (calib.lowerBound >= 1.0f)) {
        continue;
      }

      float axisValue = event.getAxisValue(axisIndex);
      // Readings inside the device's flat range snap to 0 before normalizing; for a stick that
      // maps to 0.5, the middle of the range.
      if (Math.abs(axisValue) <= calib.deadZone) {
        axisValue = 0.0f;
      }

      // Normalizing the value to a number from 0 to 1
      float normalized = (axisValue - calib.lowerBound) / (1.0f - calib.lowerBound);
      // A stick with lower bound -1 reading 0.5 gives (0.5 + 1) / 2 = 0.75; a trigger with lower
      // bound 0 reading 0.4 gives 0.4. The clamp keeps out-of-range readings within 0 to 1.
      normalized = Math.min(Math.max(normalized, 0.0f), 1.0f);

      // Scale the normalized value to fit the input’s range
      int newValue = Math.round((gamepadInput.maxValue - gamepadInput.minValue) * normalized) + gamepadInput.minValue;

      // With minValue 0 and maxValue 100, 0.75 rounds to 75; put returns the previous value for
      // the comparison.
      valueChanged |= newValue != this.controlValues.put(gamepadInput, newValue);
    }

    return valueChanged;
  }

  @Override
  public final boolean consumeKeyEvent(KeyEvent event) {
    int unusedKeyCode = event.getKeyCode();
    int unusedAction = event.getAction();

    GamepadEvent gamepadEvent = null;
    if (this.deviceId != event.getDeviceId()) {
      Log.e("GenericGamepad", "Device IDs do not match");
    } else {
      int mask = this.keyCodeToButtonMask(event);

      if (mask < 0) {
        gamepadEvent = GamepadEvent.create(0, 0, event.getEventTime());
      } else {
        int bits = event.getAction() == 0 ? mask : 0;
        gamepadEvent = GamepadEvent.create(mask, bits, event.getEventTime());
      }
    }
    if (gamepadEvent == null) {
      return false;
    }
    return this.handleEvent(gamepadEvent);
  }

  @Override
  public final boolean consumeMotionEvent(MotionEvent event) {
    if (this.isHatAxisMissing()) { // Skip when the device has no hat axis
      return false;
    }
    int mask = 0;

    // Process D-Pad
    float horizontalValue = event.getAxisValue(MotionEvent.AXIS_HAT_X);
    if (horizontalValue == -1.0f) {
      mask = 4; // DPAD_LEFT
    } else if (horizontalValue == 1.0f) {
      mask = 8; // DPAD_RIGHT
    }

    float verticalValue = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
    if (verticalValue == -1.0f) {
      mask |= 1; // DPAD_UP
    } else if (verticalValue == 1.0f) {
      mask |= 2; // DPAD_DOWN
    }

    return this.updateAndCheckChanged(
        new GamepadEvent(15,
            mask,
            event.getEventTime()));
  }

  /**
   * Maps Android key codes to button bits. BACK and BUTTON_SELECT share 32; D-pad up, down, left
   * and right are 1, 2, 4 and 8; A, B, X and Y are 0x1000 to 0x8000; L1 and R1 are 256 and 512;
   * the thumb buttons are 64 and 128; START is 16; MODE is 0x10000; BUTTON_15 and BUTTON_16 are
   * 0x20000 and 0x40000. Any other key gives -1.
   */
  protected int keyCodeToButtonMask(KeyEvent keyEvent) {
    switch (keyEvent.getKeyCode()) {
      case 4:
      case 109: {
        return 32;
      }
      case 19: {
        return 1;
      }
      case 20: {
        return 2;
      }
      case 21: {
        return 4;
      }
      case 22: {
        return 8;
      }
      case 96: {
        return 4096;
      }
      case 97: {
        return 8192;
      }
      case 99: {
        return 16384;
      }
      case 100: {
        return 32768;
      }
      case 102: {
        return 256;
      }
      case 103: {
        return 512;
      }
      case 106: {
        return 64;
      }
      case 107: {
        return 128;
      }
      case 108: {
        return 16;
      }
      case 110: {
        return 65536;
      }
      case 202: {
        return 131072;
      }
      case 203: {
        return 262144;
      }
      default: {
        return -1;
      }
    }
  }

  /**
   * Merges the event into reportedButtons: bits outside the mask are kept, and bits inside it take
   * the event's bits. For example, reported 0x11 with mask 0x10 and bits 0 becomes 0x01. Nothing
   * is sent when there is no game view or the merged value is unchanged, which covers events that
   * only touch bits 16-18.
   */
  public final synchronized void notifyButtons(GamepadEvent gamepadEvent) {
    int eventMask = gamepadEvent.mask;
    int eventBits = gamepadEvent.bits;
    int previousButtons = this.reportedButtons;

    int newlyReportedButtons = (previousButtons & ~eventMask) | (eventBits & eventMask);
    newlyReportedButtons &= ~0x70000; // Bits 16-18 are never reported.
    this.reportedButtons = newlyReportedButtons;

    // Only report when the buttons changed.
    if (this.gameViewTarget != null && previousButtons != newlyReportedButtons) {
      long timestamp = gamepadEvent.timestamp;

      if (this.settings.getValue().chordsExperimentEnabled && this.settings.getValue().chordOptionsStateIsEnabled) {
        // Keep timestamps from going backwards
        if (timestamp < this.lastEventTime) {
          timestamp = this.lastEventTime + 1;
        }
        this.lastEventTime = timestamp;
      }

      ((GameView) this.gameViewTarget)
          .nativeUpdateButtons(this.deviceId, newlyReportedButtons, timestamp);
    }
  }

  private static boolean isPressed(GamepadEvent gamepadEvent) {
    // Pressed means some bit inside the mask is set; for the one-bit masks built from key events,
    // that is ACTION_DOWN.
    return (gamepadEvent.bits & gamepadEvent.mask) != 0;
  }

  private static boolean isReleased(GamepadEvent gamepadEvent) {
    // The exact complement of isPressed, so an all-zero event counts as a release.
    return (gamepadEvent.bits & gamepadEvent.mask) == 0;
  }

  /**
   * Clears the field without cancelling its callbacks; being static and package-level, it can be
   * called from outside the instance.
   */
  static void clearActivationTask(GenericGamepadHandler handler) {
    handler.activationTask = null;
  }
  static void clearDeactivationTask(GenericGamepadHandler handler) {
    handler.deactivationTask = null;
  }

  private final synchronized void updateButtonState(GamepadEvent event) {
    // For example, a state of 0x1001 with mask 0x1000 and bits 0 becomes 0x0001.
    this.buttonState = (this.buttonState & ~event.mask) | (event.bits & event.mask);
  }

  static {
    // Each state lists itself plus its forward moves: INACTIVE to ACTIVATING; ACTIVATING to
    // ACTIVE_STARTED, TIMED_OUT or DEACTIVATING; TIMED_OUT to DEACTIVATING; ACTIVE_STARTED to
    // ACTIVE_COMPLETED; ACTIVE_COMPLETED to ACTIVE_STARTED or INACTIVE; DEACTIVATING to ACTIVATING
    // or INACTIVE.
    TransitionMap m = new TransitionMap();

    m.putValues(GamepadState.INACTIVE, FixedSet.of(GamepadState.INACTIVE, GamepadState.ACTIVATING));
    m.putValues(GamepadState.ACTIVATING, FixedSet.of(
        GamepadState.ACTIVATING,
        GamepadState.ACTIVE_STARTED,
        GamepadState.TIMED_OUT,
        GamepadState.DEACTIVATING));
    m.putValues(GamepadState.TIMED_OUT, FixedSet.of(
        GamepadState.TIMED_OUT,
        GamepadState.DEACTIVATING));
    m.putValues(GamepadState.ACTIVE_STARTED, FixedSet.of(
        GamepadState.ACTIVE_STARTED,
        GamepadState.ACTIVE_COMPLETED));
    m.putValues(GamepadState.ACTIVE_COMPLETED, FixedSet.of(
        GamepadState.ACTIVE_COMPLETED,
        GamepadState.ACTIVE_STARTED,
        GamepadState.INACTIVE));
    m.putValues(GamepadState.DEACTIVATING, FixedSet.of(
        GamepadState.DEACTIVATING,
        GamepadState.ACTIVATING,
        GamepadState.INACTIVE));

    transitions = m.build();
  }

  protected boolean isHatAxisMissing() {
    return this.hatAxisMissing;
  }

  @Override
  public int getType() {
    return 2;
  }

  @Override
  public final synchronized int getButtonState() {
    return this.buttonState;
  }

  @Override
  public final int getProductId() {
    return this.productId;
  }

  @Override
  public final int getPlayerIndex() {
    return this.vendorId;
  }

  @Override
  public final synchronized Map<GamepadInput, Integer> getButtonMap() {
    // Returns the live map, not a copy, so callers see later updates, and writes to it change this
    // handler's values.
    return this.controlValues;
  }
}
