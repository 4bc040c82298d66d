/*
 * A parser for one message type, plus a static helper that parses a whole byte array.
 */
package unnamed;

/** Parses one message type from its wire bytes. */
public interface ProtoParser<M extends ProtoLiteBase<M, ?>> {
    M parseFrom(byte[] data, int offset, int length) throws InvalidProtocolBufferException;

    /**
     * Delegates to ProtoLiteBase.parseFrom over the full array, from offset 0 to data.length.
     */
    static <T extends ProtoLiteBase<T, ?>> T parse(T defaultInstance, byte[] data, ExtensionRegistry registry)
            throws InvalidProtocolBufferException {
        return ProtoLiteBase.parseFrom(defaultInstance, data, registry);
    }
}
