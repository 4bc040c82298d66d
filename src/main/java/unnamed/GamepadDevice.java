/*
 * One input device: it sets or clears its input in a MetricsSnapshot, reports its type, button
 * state, product id, player index and button map, and receives or consumes key and motion events.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Map;

public interface GamepadDevice {
    boolean setGamepadInput(MetricsSnapshot metricsSnapshot);

    boolean clearGamepadInput(MetricsSnapshot metricsSnapshot);

    int getType();

    int getButtonState();

    int getProductId();

    int getPlayerIndex();

    Map<GamepadInput, Integer> getButtonMap();

    void reset();

    boolean onKeyEvent(KeyEvent event);

    boolean onMotionEvent(MotionEvent event);

    boolean consumeKeyEvent(KeyEvent event);

    boolean consumeMotionEvent(MotionEvent event);
}
