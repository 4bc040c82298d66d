/*
 * Device handler of type 4 that reports no input. It runs the base class's set and clear logic but
 * always returns false, and it reports no hat axis as missing. The four byte arrays it receives
 * are not passed on; the base class gets null for each of them.
 */
package unnamed;

public final class NullGamepadInputHandler extends GenericGamepadHandler {
    public NullGamepadInputHandler(ServiceHelper serviceHelper, GamepadTarget gamepadTarget, ControllerEventSink controllerEventSink, CategoryHolder categoryHolder, byte[] bytes1, byte[] bytes2, byte[] bytes3, byte[] bytes4) {
        super(serviceHelper, gamepadTarget, controllerEventSink, categoryHolder, null, null, null, null);
    }

    @Override
    public final boolean setGamepadInput(MetricsSnapshot snapshot) {
        super.setGamepadInput(snapshot);
        return false;
    }

    @Override
    public final boolean clearGamepadInput(MetricsSnapshot snapshot) {
        super.clearGamepadInput(snapshot);
        return false;
    }

    @Override
    protected final boolean isHatAxisMissing() {
        return false;
    }

    @Override
    public final int getType() {
        return 4;
    }
}
