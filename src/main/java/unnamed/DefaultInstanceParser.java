package unnamed;

/** The parser each message hands out: it fills a fresh instance made from the default one. */
public final class DefaultInstanceParser<M extends ProtoLiteBase<M, ?>> implements ProtoParser<M> {
    private final M defaultInstance;

    public DefaultInstanceParser(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final M parseFrom(byte[] data, int offset, int length) throws InvalidProtocolBufferException {
        return ProtoLiteBase.parseFrom(defaultInstance, data, offset, length, ExtensionRegistry.getEmptyRegistry());
    }
}
