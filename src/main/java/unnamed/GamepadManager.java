/*
 * Attaches and detaches devices by index and takes key events for each controller.
 */
package unnamed;

public interface GamepadManager {
    void attachDevice(int deviceIndex, GamepadDevice gamepadDevice);

    void detachDevice(int deviceIndex);

    void reportEvent(int controllerIndex, SpecialKey specialKey, int action, long eventTime);
}
