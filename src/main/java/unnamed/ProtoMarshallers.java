package unnamed;

/** Turns protobuf messages into the bytes of a remote call and back. */
public final class ProtoMarshallers {
    private ProtoMarshallers() {}

    /** Writes and reads messages of one type. */
    public interface Marshaller<T> {
        byte[] toBytes(T message);

        T parse(byte[] bytes) throws InvalidProtocolBufferException;
    }

    /** The marshaller of the default instance's message type. */
    public static <T extends ProtoLiteBase<T, ?>> Marshaller<T> marshaller(final T defaultInstance) {
        return new Marshaller<T>() {
            @Override
            public byte[] toBytes(T message) {
                return message.toByteArray();
            }

            @Override
            public T parse(byte[] bytes) throws InvalidProtocolBufferException {
                return ProtoLiteBase.parseFrom(defaultInstance, bytes);
            }
        };
    }
}
