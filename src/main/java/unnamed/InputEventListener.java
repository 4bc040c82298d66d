/*
 * Callback receiving an integer event code together with an InputEventSink.
 */
package unnamed;

public interface InputEventListener {
    void onEvent(int code, InputEventSink sink);
}
