package unnamed;

/** Converts identifiers as Dart sends them into what the push messaging takes. */
public final class IdentifierConverters {
    private IdentifierConverters() {}

    /**
     * A versioned thread identifier: Dart sends it encoded; bytes that do not parse are an illegal
     * argument.
     */
    public static final Function<Object, MediaItemType> VERSIONED_IDENTIFIER = identifier -> {
        if (identifier == null) {
            throw new NullPointerException("null versioned identifier");
        }
        try {
            return ProtoLiteBase.parseFrom(MediaItemType.DEFAULT_INSTANCE, (byte[]) identifier);
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    };
}
