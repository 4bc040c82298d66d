package unnamed;

/** Converts identifiers as Dart sends them into what the push messaging takes. */
public final class IdentifierConverters {
    private IdentifierConverters() {}

    /**
     * A versioned thread identifier: passed on as Dart sent it, which the thread state manager
     * reads.
     */
    public static final Function<Object, Object> VERSIONED_IDENTIFIER = identifier -> {
        if (identifier == null) {
            throw new NullPointerException("null versioned identifier");
        }
        return identifier;
    };
}
