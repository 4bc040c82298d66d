package unnamed;

/**
 * Enum lookups for message fields whose numbers are not checked here: any number from 0 up is
 * taken, as its value one above it.
 */
final class Guards {
    private Guards() {}

    static int isGuarded(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
