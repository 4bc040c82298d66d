package unnamed;

import java.util.Arrays;

/** An immutable run of bytes, as a bytes field holds it. */
public final class ByteMessage {
    static final ByteMessage EMPTY = new ByteMessage(new byte[0]);

    private final byte[] bytes;

    private ByteMessage(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Takes ownership of bytes; callers must not change them afterwards. */
    static ByteMessage wrap(byte[] bytes) {
        return new ByteMessage(bytes);
    }

    public static ByteMessage copyFrom(byte[] bytes) {
        return new ByteMessage(bytes.clone());
    }

    public final int size() {
        return bytes.length;
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }

    /** A reader over these bytes, for parsing a message from them. */
    public final CodedInputReader newCodedInput() {
        return CodedInputReader.newInstance(bytes, 0, bytes.length);
    }

    public final CodedInputReader codedInput() {
        return newCodedInput();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ByteMessage && Arrays.equals(bytes, ((ByteMessage) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        return "ByteMessage[size=" + bytes.length + "]";
    }
}
