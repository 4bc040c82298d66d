package unnamed;

/**
 * Runs when the delay after a chord button's release has passed: the machine returns to INACTIVE
 * and the release is reported. Unregistering, on a new press, ends the wait at once the same way.
 */
public final class DeactivationTimeoutTask implements Runnable, Unregistrar {
    private final GenericGamepadHandler handler;
    private final GamepadEvent event;

    public DeactivationTimeoutTask(GenericGamepadHandler handler, GamepadEvent event) {
        this.handler = handler;
        this.event = event;
    }

    @Override
    public final void run() {
        synchronized (handler) {
            GenericGamepadHandler.clearDeactivationTask(handler);
            if (handler.stateMachine.transitionTo(GamepadState.INACTIVE)) {
                handler.notifyButtons(event);
            }
        }
    }

    @Override
    public final void unregister() {
        synchronized (handler) {
            FirebaseComponentHolder task = handler.deactivationTask;
            if (task != null) {
                task.cancelCallbacks();
            }
            GenericGamepadHandler.clearDeactivationTask(handler);
            if (handler.stateMachine.transitionTo(GamepadState.INACTIVE)) {
                handler.notifyButtons(event);
            }
        }
    }
}
