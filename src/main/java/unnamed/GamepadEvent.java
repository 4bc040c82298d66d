package unnamed;

/**
 * One change of gamepad buttons: mask names the buttons it covers and bits gives their new down
 * state.
 */
public final class GamepadEvent {
    public final int mask;
    public final int bits;
    public final long timestamp;

    public GamepadEvent(int mask, int bits, long timestamp) {
        this.mask = mask;
        this.bits = bits;
        this.timestamp = timestamp;
    }

    public static GamepadEvent create(int mask, int bits, long timestamp) {
        return new GamepadEvent(mask, bits, timestamp);
    }
}
