package unnamed;

/**
 * Runs when the first chord button has been held past the chord delay without a second one: the
 * chord attempt times out and the held press is reported as a plain button. Unregistering drops
 * the timeout and reports the press at once, so the release that follows makes a whole tap.
 */
public final class ActivationTimeoutTask implements Runnable, Unregistrar {
    private final GenericGamepadHandler handler;
    private final GamepadEvent event;

    public ActivationTimeoutTask(GenericGamepadHandler handler, GamepadEvent event) {
        this.handler = handler;
        this.event = event;
    }

    @Override
    public final void run() {
        synchronized (handler) {
            GenericGamepadHandler.clearActivationTask(handler);
            if (handler.stateMachine.transitionTo(GamepadState.TIMED_OUT)) {
                handler.notifyButtons(event);
            }
        }
    }

    @Override
    public final void unregister() {
        synchronized (handler) {
            FirebaseComponentHolder task = handler.activationTask;
            if (task != null) {
                task.cancelCallbacks();
            }
            GenericGamepadHandler.clearActivationTask(handler);
            handler.notifyButtons(event);
        }
    }
}
