/*
 * Stream layout that turns gamepad key events into special-key messages for the stream session. A
 * key from a known device is fed to that device; the button bits that changed select a guide,
 * capture or assistant event, which onSpecialKey maps to a SpecialKey and sends with its device,
 * state and time.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

import com.google.chrome.cloudcast.client.mobile.android.MobileActivity;

public final class FocusRetainingView extends StreamLayout {
  final MobileActivity activity;

  @Override
  public final boolean handleKeyEvent(KeyEvent event) {
    GamepadDevice device = activity.screenChannel.deviceForKey(event);
    if ((device != null)) {
      int buttons = device.getButtonState();
      KeyEvent subEvent = null;
      if (device.consumeKeyEvent(event)) {
        // XOR keeps only the bits that changed: buttons 0x10000 becoming 0x50000 gives 0x40000 and
        // takes the guide branch.
        int idDiff = device.getButtonState() ^ buttons;
        // Bits are checked in the order 0x40000, 0x10000, 0x20000; only the first one that changed
        // yields an event.
        int guideIdDiff = 0x40000 & idDiff;
        int leftSymbolicId = 0;
        if (guideIdDiff != 0) {
          leftSymbolicId = SpecialKeyEvents.keyAction(guideIdDiff, buttons);
        }
        if (guideIdDiff != 0) {
          subEvent = SpecialKeyEvents.createGuideKeyEvent(event, leftSymbolicId);
        } else {
          int subIdDiff = 0x10000 & idDiff;
          int rightSymbolicId = 0;
          if (subIdDiff != 0) {
            rightSymbolicId = SpecialKeyEvents.keyAction(subIdDiff, buttons);
          }
          if (subIdDiff != 0) {
            subEvent = SpecialKeyEvents.createCaptureKeyEvent(event, rightSymbolicId);
          } else {
            int assistantIdDiff = 0x20000 & idDiff;
            int assistantSymbolicId = 0;
            if (assistantIdDiff != 0) {
              assistantSymbolicId = SpecialKeyEvents.keyAction(assistantIdDiff, buttons);
            }
            if (assistantIdDiff != 0) {
              // Copies the event with action assistantSymbolicId and key code 165, which
              // onSpecialKey maps to KEY_ASSISTANT.
              subEvent = new KeyEvent(event.getDownTime(), event.getEventTime(), assistantSymbolicId, 165, event.getRepeatCount(), event.getMetaState(), event.getDeviceId(), 0, event.getFlags(), event.getSource());
            }
          }
        }
        if (subEvent != null) {
          onSpecialKey(subEvent);
          return true;
        }
      }
      // Unhandled device keys reach the base layout only when the gamepad channel is enabled or
      // this view has focus; otherwise they are swallowed.
      return (activity.gamepadChannel.enabled || isFocused()) ? super.handleKeyEvent(event) : true;
    }
    return super.handleKeyEvent(event);
  }

  @Override
  public final void onSpecialKey(KeyEvent event) {
    SpecialKey specialKey;
    int keyCode = event.getKeyCode();
    switch (keyCode) {
      case 165:
        specialKey = SpecialKey.KEY_ASSISTANT;
        break;
      case 110:
        specialKey = SpecialKey.KEY_GUIDE;
        break;
      case KeyEvent.KEYCODE_MEDIA_RECORD:
        specialKey = SpecialKey.KEY_CAPTURE;
        break;
      default:
        specialKey = SpecialKey.KEY_UNKNOWN;
        break;
    }
    if (specialKey == SpecialKey.KEY_UNKNOWN) return;
    StreamSession session = activity.streamingChannels;
    int deviceId = event.getDeviceId();
    int action = event.getAction();
    // Action 1 (ACTION_UP) sends state 2; any other action sends state 3.
    int state = action == 1
        ? 2
        : 3;
    long eventTime = event.getEventTime();
    session.sendSpecialKey(deviceId, specialKey, state, eventTime);
  }

    public FocusRetainingView(MobileActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
