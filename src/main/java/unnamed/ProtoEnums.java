package unnamed;

/**
 * Conversions of enum values as the messages hold them. A value is kept one above its enum
 * number, with 0 for a number the enum does not know.
 */
public final class ProtoEnums {
    private ProtoEnums() {}

    /** The value of quality level number n: n + 1 for 0 to 3, else 0. */
    public static int getValue(int n) {
        return n >= 0 && n <= 3 ? n + 1 : 0;
    }

    /** The enum number of value, which must not be 0. */
    public static int getNumber(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
