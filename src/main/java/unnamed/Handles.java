package unnamed;

/**
 * Enum lookups for message fields whose numbers are not checked here: any number from 0 up is taken.
 */
final class Handles {
    private Handles() {}

    /** The number itself, boxed, or null for a negative number. */
    static Integer hasHandle(int number) {
        return number >= 0 ? Integer.valueOf(number) : null;
    }
}
