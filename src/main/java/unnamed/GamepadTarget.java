package unnamed;

/**
 * Where a gamepad handler reports button changes. GameView is the only target; the handler casts
 * it back to GameView to reach the native layer.
 */
public interface GamepadTarget {
}
