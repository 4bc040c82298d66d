package unnamed;

/** The kind of an item. No kind is named in this source; numbers read as UNRECOGNIZED. */
public enum ItemKind {
    UNRECOGNIZED;

    /** The kind with this number; null, as no numbered kind is known. */
    public static ItemKind forNumber(int number) {
        return null;
    }
}
