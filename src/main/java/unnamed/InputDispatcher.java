package unnamed;

import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Follows the input devices the InputManager reports. Each gamepad gets a GenericGamepadHandler,
 * and every registered GamepadManager is told when one is attached or removed. External keyboards
 * and mice are remembered so their events can be forwarded while pointer capture is on. Chord
 * settings set on chordHandler reach every gamepad handler.
 */
public final class InputDispatcher implements InputManager.InputDeviceListener, ControllerEventSink {
  public static final int DEFAULT_FLAG = 0;

  /** Keyboard events from this id, the virtual keyboard's, are always forwarded. */
  public final int keyboardId = KeyCharacterMap.VIRTUAL_KEYBOARD;

  /** Holds the ChordFlags the gamepad handlers read. */
  public final CategoryHolder chordHandler = new CategoryHolder((char[]) null);

  private final ServiceHelper inputManager;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Map<Integer, GamepadDevice> gamepads = new LinkedHashMap<>();
  private final Set<Integer> keyboardsAndMice = new HashSet<>();
  private final Set<GamepadManager> managers = new LinkedHashSet<>();

  /**
   * Listens to the input manager inputManager wraps (it may wrap null, then only devices reported
   * through onInputDeviceAdded are followed) and registers manager when given. The byte arrays are
   * not kept.
   */
  public InputDispatcher(ServiceHelper inputManager, GamepadManager manager, byte[] unused1, byte[] unused2) {
    this.inputManager = inputManager;
    // The manager comes first, so the handlers of the gamepads found below report to it.
    if (manager != null) {
      register(manager);
    }
    InputManager service = (InputManager) inputManager.wrapped;
    if (service != null) {
      service.registerInputDeviceListener(this, handler);
      for (int deviceId : service.getInputDeviceIds()) {
        onInputDeviceAdded(deviceId);
      }
    }
  }

  /** Adds manager and attaches every known gamepad to it. */
  public final synchronized void register(GamepadManager manager) {
    if (!managers.add(manager)) {
      return;
    }
    for (Map.Entry<Integer, GamepadDevice> entry : gamepads.entrySet()) {
      manager.attachDevice(entry.getKey(), entry.getValue());
    }
  }

  /** Removes manager and detaches every known gamepad from it. */
  public final synchronized void unregister(GamepadManager manager) {
    if (!managers.remove(manager)) {
      return;
    }
    for (Integer deviceId : gamepads.keySet()) {
      manager.detachDevice(deviceId);
    }
  }

  /** Dart opened a session: it hears of gamepads from now on. */
  public final void onSessionOpen(StreamSession session) {
    register(session);
  }

  public final void onSessionClose(StreamSession session) {
    unregister(session);
  }

  @Override
  public final synchronized void onInputDeviceAdded(int deviceId) {
    if (gamepads.containsKey(deviceId) || keyboardsAndMice.contains(deviceId)) {
      return;
    }
    ServiceHelper device = inputDevice(deviceId);
    if (device == null) {
      return;
    }
    InputDevice inputDevice = (InputDevice) device.wrapped;
    if (isGamepad(inputDevice)) {
      GamepadDevice gamepad = new GenericGamepadHandler(device, target(), this, chordHandler, null, null, null, null);
      gamepads.put(deviceId, gamepad);
      for (GamepadManager manager : new ArrayList<>(managers)) {
        manager.attachDevice(deviceId, gamepad);
      }
    } else if (!inputDevice.isVirtual()
        && (device.inputDeviceSupportsSource(InputDevice.SOURCE_MOUSE)
            || (device.inputDeviceSupportsSource(InputDevice.SOURCE_KEYBOARD)
                && inputDevice.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC))) {
      keyboardsAndMice.add(deviceId);
    }
  }

  @Override
  public final synchronized void onInputDeviceRemoved(int deviceId) {
    keyboardsAndMice.remove(deviceId);
    if (gamepads.remove(deviceId) == null) {
      return;
    }
    for (GamepadManager manager : new ArrayList<>(managers)) {
      manager.detachDevice(deviceId);
    }
  }

  @Override
  public final void onInputDeviceChanged(int deviceId) {
    onInputDeviceRemoved(deviceId);
    onInputDeviceAdded(deviceId);
  }

  /** Passes a special key a gamepad raised on to every manager. */
  @Override
  public final void dispatch(int controllerIndex, SpecialKey specialKey, int action, long eventTime) {
    for (GamepadManager manager : managersSnapshot()) {
      manager.reportEvent(controllerIndex, specialKey, action, eventTime);
    }
  }

  /** Forgets every gamepad's held buttons and sticks, so none stays down across a focus change. */
  public final synchronized void onFocusChanged() {
    for (GamepadDevice gamepad : gamepads.values()) {
      gamepad.reset();
    }
  }

  /** The gamepad a key event came from, or null for any other device. */
  public final synchronized GamepadDevice deviceForKey(KeyEvent event) {
    return gamepads.get(event.getDeviceId());
  }

  /** The gamepad a joystick motion event came from, or null. */
  public final synchronized GamepadDevice deviceForMotion(MotionEvent event) {
    if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK) {
      return null;
    }
    return gamepads.get(event.getDeviceId());
  }

  /** The gamepad a state update from Dart is about, by its device id in valueC. */
  public final synchronized GamepadDevice deviceForSnapshot(MetricsSnapshot snapshot) {
    return gamepads.get(snapshot.valueC);
  }

  /** Whether an external keyboard or mouse is attached, so capturing input makes sense. */
  public final synchronized boolean isCaptureAvailable() {
    return !keyboardsAndMice.isEmpty();
  }

  /** Whether deviceId is an attached external keyboard or mouse. */
  public final synchronized boolean isKnownDevice(int deviceId) {
    return keyboardsAndMice.contains(deviceId);
  }

  private ServiceHelper inputDevice(int deviceId) {
    if (inputManager.wrapped != null) {
      return inputManager.getInputDeviceHelper(deviceId);
    }
    InputDevice device = InputDevice.getDevice(deviceId);
    return device != null ? new ServiceHelper(device) : null;
  }

  private static boolean isGamepad(InputDevice device) {
    int sources = device.getSources();
    return (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
        || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
  }

  /** The view gamepad buttons go to: the first registered manager that is one. */
  private GamepadTarget target() {
    for (GamepadManager manager : managers) {
      if (manager instanceof GamepadTarget) {
        return (GamepadTarget) manager;
      }
    }
    return null;
  }

  private synchronized ArrayList<GamepadManager> managersSnapshot() {
    return new ArrayList<>(managers);
  }
}
