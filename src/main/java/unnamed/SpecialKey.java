package unnamed;

/**
 * The system keys a gamepad can raise, from a dedicated button or a chord. The ordinal is the
 * number sent to Dart.
 */
public enum SpecialKey {
    KEY_UNKNOWN,
    KEY_GUIDE,
    KEY_CAPTURE,
    KEY_ASSISTANT,
    KEY_SCREENREADER
}
