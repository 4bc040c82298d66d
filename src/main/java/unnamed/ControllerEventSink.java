/*
 * Receives one controller key event: the controller index, the special key, the action code and
 * the event time.
 */
package unnamed;

public interface ControllerEventSink {
    void dispatch(int controllerIndex, SpecialKey specialKey, int action, long eventTime);
}
