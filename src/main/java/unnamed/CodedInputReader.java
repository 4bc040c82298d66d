/*
 * Decodes protobuf wire format from a slice of a byte array, moving one position forward through
 * it. The limit bounds every read: readRawByte, readByteArray and skipRawBytes fail with a
 * truncation error past it, and readTag reports 0 there. To read a nested message, a caller pushes
 * a limit of its length, reads until readTag gives 0, then pops the old limit; lastTag keeps the
 * latest tag so group ends can be checked.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads protobuf wire format from a byte array: tags, varints, fixed-width numbers and
 * length-delimited runs, within a limit that nested messages push and pop.
 */
public final class CodedInputReader {
    /**
     * The wire type is the low three bits of a tag; the field number is the rest.
     */
    static final int WIRETYPE_VARINT = 0;
    static final int WIRETYPE_FIXED64 = 1;
    static final int WIRETYPE_LENGTH_DELIMITED = 2;
    static final int WIRETYPE_START_GROUP = 3;
    static final int WIRETYPE_END_GROUP = 4;
    static final int WIRETYPE_FIXED32 = 5;

    private final byte[] buffer;
    private int position;
    private int limit;
    private int lastTag;

    private CodedInputReader(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        // The limit is an absolute index into buffer, one past the last byte to read.
        this.limit = offset + length;
    }

    static CodedInputReader newInstance(byte[] buffer, int offset, int length) {
        // Example: offset 2 and length 5 over an 8-byte array pass, since 7 is at most 8; offset 4
        // with length 5 fails.
        if (offset < 0 || length < 0 || offset + length > buffer.length) {
            throw new IllegalArgumentException("Bad bounds: " + offset + "+" + length + " of " + buffer.length);
        }
        return new CodedInputReader(buffer, offset, length);
    }

    /** The next field's tag, or 0 at the end of the input or the current limit. */
    int readTag() throws InvalidProtocolBufferException {
        // Setting lastTag to 0 lets checkLastTagWas(0) confirm the input ended rather than
        // stopping at an end-group tag.
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readInt32();
        // Only a field number of 0 is rejected here; an unknown wire type is caught later by
        // skipField.
        if ((lastTag >>> 3) == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** Fails unless the last tag read was the given one; 0 means the input ended cleanly. */
    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (lastTag != value) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
    }

    long readRawVarint64() throws InvalidProtocolBufferException {
        long result = 0;
        // Seven payload bits per byte, lowest group first; a set high bit means another byte
        // follows. Bytes 0xAC 0x02 give 0x2C | (2 << 7) = 300. Ten bytes that all have the high
        // bit set make the varint malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("Protocol message contained a malformed varint.");
    }

    int readInt32() throws InvalidProtocolBufferException {
        // Keeps the low 32 bits, so a negative int written as ten bytes comes back as itself.
        return (int) readRawVarint64();
    }

    int readRawLittleEndian32() throws InvalidProtocolBufferException {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            // The first byte is the lowest; masking with 0xFF stops a negative byte from filling
            // the high bits. Bytes 01 00 00 80 give 0x80000001.
            result |= (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    long readRawLittleEndian64() throws InvalidProtocolBufferException {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            // The cast to long comes before the shift, since an int shift of 32 or more would wrap
            // its count.
            result |= (long) (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    /** The bytes of a length-delimited field. */
    byte[] readByteArray() throws InvalidProtocolBufferException {
        int size = readInt32();
        if (size < 0) {
            throw new InvalidProtocolBufferException("Protocol message contained a negative size.");
        }
        // Compared as limit minus position rather than position plus size, so the check holds for
        // any non-negative size.
        if (size > limit - position) {
            throw truncated();
        }
        byte[] result = new byte[size];
        System.arraycopy(buffer, position, result, 0, size);
        position += size;
        return result;
    }

    String readString() throws InvalidProtocolBufferException {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }

    /** Narrows reading to the next length bytes; returns the limit to restore with popLimit. */
    int pushLimit(int length) throws InvalidProtocolBufferException {
        if (length < 0) {
            throw new InvalidProtocolBufferException("Protocol message contained a negative size.");
        }
        if (length > limit - position) {
            throw truncated();
        }
        int oldLimit = limit;
        // The new limit lies inside the old one, so limits only narrow until popped.
        limit = position + length;
        return oldLimit;
    }

    void popLimit(int oldLimit) {
        // Must be given the value pushLimit returned, once the nested message is read, or reads
        // stay confined to it.
        limit = oldLimit;
    }

    boolean isAtEnd() {
        return position == limit;
    }

    int position() {
        return position;
    }

    /** The bytes read since the given position. */
    byte[] bytesSince(int start) {
        // With a start taken from position() before a read, this copies the raw bytes that read
        // consumed.
        return Arrays.copyOfRange(buffer, start, position);
    }

    /** Skips the field whose tag was just read; false if the tag ends a group. */
    boolean skipField(int tag) throws InvalidProtocolBufferException {
        switch (tag & 7) {
            case WIRETYPE_VARINT:
                readRawVarint64();
                return true;
            case WIRETYPE_FIXED64:
                skipRawBytes(8);
                return true;
            case WIRETYPE_LENGTH_DELIMITED:
                // A negative or too long length fails in skipRawBytes.
                skipRawBytes(readInt32());
                return true;
            case WIRETYPE_START_GROUP:
                int next;
                do {
                    // Fields inside the group are skipped, nested groups by recursion, until an
                    // end-group tag makes skipField return false or readTag returns 0 at the end
                    // of input.
                    next = readTag();
                } while (next != 0 && skipField(next));
                // The end tag must carry the same field number: for start tag 11 (field 1, type 3)
                // it must be 12. At the end of input lastTag is 0, so this fails.
                checkLastTagWas(((tag >>> 3) << 3) | WIRETYPE_END_GROUP);
                return true;
            case WIRETYPE_END_GROUP:
                // An end-group tag is not consumed further; false tells the caller its group has
                // closed.
                return false;
            case WIRETYPE_FIXED32:
                skipRawBytes(4);
                return true;
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    private void skipRawBytes(int size) throws InvalidProtocolBufferException {
        if (size < 0) {
            throw new InvalidProtocolBufferException("Protocol message contained a negative size.");
        }
        if (size > limit - position) {
            throw truncated();
        }
        position += size;
    }

    private byte readRawByte() throws InvalidProtocolBufferException {
        // Reaching the limit mid-field means the input was cut short.
        if (position == limit) {
            throw truncated();
        }
        return buffer[position++];
    }

    private static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException(
                "While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
