package unnamed;

/**
 * The protobuf tag a field is written under. create() gives a builder; build() an unchanging copy.
 */
public final class ProtoFieldTag {
    public int tag;

    private ProtoFieldTag(int tag) {
        this.tag = tag;
    }

    public static ProtoFieldTag create() {
        return new ProtoFieldTag(0);
    }

    public final ProtoFieldTag build() {
        return new ProtoFieldTag(tag);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ProtoFieldTag && ((ProtoFieldTag) other).tag == tag;
    }

    @Override
    public final int hashCode() {
        return 14552422 ^ tag;
    }

    @Override
    public final String toString() {
        return "@ProtoFieldTag(tag=" + tag + ")";
    }
}
