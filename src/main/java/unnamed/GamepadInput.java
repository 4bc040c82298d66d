/*
 * Gamepad axes, each with the value it takes at its minimum and at its maximum; stick axes span
 * 16-bit signed values and triggers span 0 to 255.
 */
package unnamed;

public enum GamepadInput {
    INVALID(0, 0),
    LEFT_X(-32768, 32767),
    /**
     * Y axes are reversed: minValue is 32767 and maxValue is -32768, so the minimum end maps to
     * the top of the range.
     */
    LEFT_Y(32767, -32768),
    RIGHT_X(-32768, 32767),
    RIGHT_Y(32767, -32768),
    LEFT_TRIGGER(0, 255),
    RIGHT_TRIGGER(0, 255);

    public final int minValue;
    public final int maxValue;

    GamepadInput(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
