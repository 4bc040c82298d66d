/*
 * Routes gamepad motion and key events from a view to the activity's stream session while the
 * focused flag is set. setFocused moves focus between the root layout and its last child and tells
 * the screen channel first; the listeners consult the same flag before sending button or axis
 * state.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.chrome.cloudcast.client.mobile.android.MobileActivity;

import io.flutter.embedding.android.FlutterView;

import java.util.Map;

public final class MobileInputListener implements View.OnGenericMotionListener, View.OnKeyListener {
  final MobileActivity activity;
  /**
   * Starts false, so input passes through until setFocused(true).
   */
  private boolean focused;

  // Moves focus to the root layout for gamepad input, or hands it back to the last child.
  public final void setFocused(boolean focused) {
    this.focused = focused;
    activity.screenChannel.onFocusChanged();
    if (focused) {
      activity.rootLayout.setFocusable(true);
      activity.rootLayout.setFocusableInTouchMode(true);
      activity.rootLayout.requestFocus();
      if (!activity.rootLayout.isFocused()) {
        Log.e("MobileActivity", "rootLayout did not become focused!");
      }
    } else {
      activity.rootLayout.setFocusable(false);
      int childCount = activity.rootLayout.getChildCount();
      if (childCount > 0) {
        FocusRetainingView layout = activity.rootLayout;
        View lastChild = layout.getChildAt(childCount - 1);
        if (lastChild != null) {
          lastChild.requestFocus();
        }
      }
      // Only logs; focus is not forced when something other than a FlutterView holds it.
      if (!(activity.rootLayout.findFocus() instanceof FlutterView)) {
        Log.e("MobileActivity", "Failed to return focus to the FlutterView!");
      }
    }
  }

  @Override
  public final boolean onGenericMotion(View v, MotionEvent event) {
    GamepadDevice device = activity.screenChannel.deviceForMotion(event);
    if ((device != null) && focused) {
      int deviceId = event.getDeviceId();
      // Button state and the analog map are sent separately, each only when its device call
      // returns true for this event.
      if (device.consumeMotionEvent(event)) {
        activity.streamingChannels.sendButtonState(deviceId, device.getButtonState(), event.getEventTime());
      }
      if (device.onMotionEvent(event)) {
        StreamSession session2 = activity.streamingChannels;
        Map<GamepadInput, Integer> map = device.getButtonMap();
        long streamEventTime2 = event.getEventTime();
        // Posted to the session's handler rather than sent on this thread.
        session2.handler.post(new SendGamepadState(session2, deviceId, streamEventTime2, map));
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    GamepadDevice device = activity.screenChannel.deviceForKey(event);
    if (device != null) {
      // The device consumes the key even when unfocused, keeping its button state current, but
      // nothing is sent and false lets the view handle it.
      device.consumeKeyEvent(event);
      int buttons = device.getButtonState();
      if (focused) {
        activity.streamingChannels.sendButtonState(event.getDeviceId(), buttons, event.getEventTime());
        return true;
      }
    }
    return false;
  }

  public MobileInputListener(MobileActivity activity) {
    this.activity = activity;
    this.focused = false;
  }
}
