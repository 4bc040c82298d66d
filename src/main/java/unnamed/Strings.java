package unnamed;

/** Reading of plain text values. */
final class Strings {
    private Strings() {}

    /** The text taken as a string value as it is; null stays null. */
    static String parse(String text) {
        return text;
    }
}
