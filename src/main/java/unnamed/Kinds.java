package unnamed;

/**
 * Enum lookups for message fields whose numbers are not checked here: any number from 0 up is
 * taken, as its value one above it.
 */
final class Kinds {
    private Kinds() {}

    static int isKindV(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    static int isKindW(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    static int isKindX(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    static int isAvailable(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    static int isEnabled(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
