package unnamed;

/**
 * Looks up enum values by number. Each lookup gives the value one above the number, or 0 when
 * the enum has no such number, so a caller can tell an unknown number from the first one.
 */
public final class PermissionModeResolver {
    private PermissionModeResolver() {}

    /**
     * The kind of a gamepad state update (MetricsSnapshot.valueB): 1 device added, 2 buttons,
     * 3 device removed, 4 session opened, 5 session closed, 6 axes, 7 Dart takes the focus,
     * 8 Dart gives it back, 9 chord settings, 10 special key.
     */
    public static int getEventKind(int number) {
        return number >= 0 && number <= 10 ? number + 1 : 0;
    }

    public static int isModeS(int number) {
        return getEventKind(number);
    }

    /**
     * The kind of a touch input update (ListenerEvent.type): 1 register, 2 deregister, 5 cancel,
     * 7 batched events; 3, 4 and 6 are known but not acted on.
     */
    public static int getRequestKind(int number) {
        return number >= 0 && number <= 7 ? number + 1 : 0;
    }

    public static int isModeT(int number) {
        return getRequestKind(number);
    }

    /** The microphone permission mode: 0 to 2, taken as audio modes 1 to 3. */
    public static int resolve(int number) {
        return number >= 0 && number <= 2 ? number + 1 : 0;
    }

    public static int isModeR(int number) {
        return resolve(number);
    }
}
