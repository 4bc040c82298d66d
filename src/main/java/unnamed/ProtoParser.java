package unnamed;

/** Parses one message type from its wire bytes. */
public interface ProtoParser<M extends ProtoLiteBase<M, ?>> {
    M parsePartialFrom(CodedInputReader input, ExtensionRegistry registry) throws InvalidProtocolBufferException;

    M parseFrom(byte[] data, int offset, int length) throws InvalidProtocolBufferException;

    default M parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(data, 0, data.length);
    }

    static <T extends ProtoLiteBase<T, ?>> T parse(T defaultInstance, byte[] data, ExtensionRegistry registry)
            throws InvalidProtocolBufferException {
        return ProtoLiteBase.parseFrom(defaultInstance, data, registry);
    }
}
