/*
 * Receives three kinds of notification: channel state changes, audio state changes, and signal
 * events.
 */
package unnamed;

public interface ConnectionListener
{
    void onChannelState(int state);

    void onAudioState(int state);

    void onSignal(ListenerEvent event);
}
