package unnamed;

/** Gives a schema the reader it merges fields from; the schema reads the coded input directly. */
public final class ReaderFactory {
    private ReaderFactory() {
    }

    public static CodedInputReader create(CodedInputReader input) {
        return input;
    }

    public static CodedInputReader wrap(CodedInputReader input) {
        return input;
    }
}
