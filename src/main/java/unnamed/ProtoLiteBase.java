package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the app's protobuf-lite messages. Each message answers the numbered requests of
 * dynamicMethod: 1 is-initialized, 2 set-initialized, 3 message info, 4 new mutable instance,
 * 5 new builder, 6 default instance, 7 parser. The info strings the messages give are blank, so
 * the wire layout is taken from each message class's own fields (see {@link MessageSchema}).
 */
public abstract class ProtoLiteBase<M extends ProtoLiteBase<M, B>, B extends MessageBuilder>
        implements ProtoMessageType, MessageWrapper {
    private static final Map<Class<?>, ProtoLiteBase<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    /** The wire bytes of the fields parsed that the class does not declare, written back as they came. */
    byte[] unknownFields = new byte[0];

    protected abstract Object dynamicMethod(int method, Object arg);

    public final Object dynamicMethod(int method) {
        return dynamicMethod(method, null);
    }

    /** The info a message hands back for request 3; the runtime reads the layout from the fields. */
    protected static Object newMessageInfo(ProtoLiteBase<?, ?> defaultInstance, String info, Object[] objects) {
        return objects;
    }

    protected static <T extends ProtoLiteBase<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** The registered default instance of a message class, initialising the class if needed. */
    static ProtoLiteBase<?, ?> defaultInstanceOf(Class<?> type) {
        ProtoLiteBase<?, ?> instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = defaultInstances.get(type);
            if (instance == null) {
                throw new IllegalStateException("No default instance for " + type.getName());
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(5, null);
    }

    public final B newBuilder() {
        return createBuilder();
    }

    public final B newMessageBuilder() {
        return createBuilder();
    }

    @SuppressWarnings("unchecked")
    public final ProtoParser<M> getParserForType() {
        return (ProtoParser<M>) dynamicMethod(7, null);
    }

    @SuppressWarnings("unchecked")
    final M newMutableInstance() {
        return (M) dynamicMethod(4, null);
    }

    public final int getSerializedSize() {
        return toByteArray().length;
    }

    public final byte[] toByteArray() {
        return SchemaRegistry.INSTANCE.schemaFor(this).toByteArray(this);
    }

    public final byte[] serialize() {
        return toByteArray();
    }

    public final ByteMessage toByteMessage() {
        return ByteMessage.wrap(toByteArray());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        return SchemaRegistry.INSTANCE.schemaFor(this).equals(this, (ProtoLiteBase<?, ?>) other);
    }

    @Override
    public int hashCode() {
        return SchemaRegistry.INSTANCE.schemaFor(this).hashCode(this);
    }

    @Override
    public String toString() {
        return SchemaRegistry.INSTANCE.schemaFor(this).toString(this);
    }

    /** Freezes the message's lists and maps, and those of the messages it holds. */
    public static void markImmutable(ProtoLiteBase<?, ?> message) {
        SchemaRegistry.INSTANCE.schemaFor(message).makeImmutable(message);
    }

    /** Every message here is initialised: none declares required fields. */
    public static void checkInitialized(ProtoLiteBase<?, ?> message) throws InvalidProtocolBufferException {
        if (message == null) {
            throw new InvalidProtocolBufferException("Message is null");
        }
    }

    /** A modifiable copy of the list with room to grow. */
    @SuppressWarnings("unchecked")
    public static <L extends ProtoList<?>> L mutableCopy(L list) {
        int size = list.size();
        return (L) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    static <T extends ProtoLiteBase<T, ?>> T parsePartialFrom(T defaultInstance, CodedInputReader input,
            ExtensionRegistry registry) throws InvalidProtocolBufferException {
        T message = defaultInstance.newMutableInstance();
        MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
        try {
            schema.mergeFrom(message, ReaderFactory.create(input), registry);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        schema.makeImmutable(message);
        return message;
    }

    static <T extends ProtoLiteBase<T, ?>> T parseFrom(T defaultInstance, byte[] data, int offset, int length,
            ExtensionRegistry registry) throws InvalidProtocolBufferException {
        CodedInputReader input = CodedInputReader.newInstance(data, offset, length);
        T message = parsePartialFrom(defaultInstance, input, registry);
        input.checkLastTagWas(0);
        checkInitialized(message);
        return message;
    }

    public static <T extends ProtoLiteBase<T, ?>> T parseFrom(T defaultInstance, byte[] data,
            ExtensionRegistry registry) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data, 0, data.length, registry);
    }

    public static <T extends ProtoLiteBase<T, ?>> T parseFrom(T defaultInstance, byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data, 0, data.length, ExtensionRegistry.getEmptyRegistry());
    }

    public static <T extends ProtoLiteBase<T, ?>> T parse(T defaultInstance, byte[] data,
            ExtensionRegistry registry) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data, registry);
    }
}
