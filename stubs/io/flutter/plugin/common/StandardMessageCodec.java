// Stands in for the Flutter embedding: the standard binary encoding of plain values that method
// channels and event channels carry.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Encodes null, booleans, numbers, strings, byte/int/long/float/double arrays, lists and maps.
 * Each value is a type byte and its payload, in the platform's byte order. Sizes take one byte
 * below 254, else 254 and two bytes, else 255 and four bytes. Doubles and the elements of number
 * arrays start at a multiple of their width, counted from the start of the message.
 */
public final class StandardMessageCodec implements MessageCodec<Object> {

    /**
     * Encoding runs through writeValue, which appends each value's type byte and payload to an
     * Output and recurses into lists and maps; toBuffer then copies the bytes into a direct
     * buffer. Decoding reads the same layout back through readValue, and decodeMessage also
     * rejects any bytes left over. StandardMethodCodec calls writeValue and readValue directly to
     * frame calls and envelopes.
     */
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    private static final byte NULL = 0;
    private static final byte TRUE = 1;
    private static final byte FALSE = 2;
    private static final byte INT = 3;
    private static final byte LONG = 4;
    /** A BigInteger, written as its hexadecimal digits. */
    private static final byte BIGINT = 5;
    private static final byte DOUBLE = 6;
    private static final byte STRING = 7;
    private static final byte BYTE_ARRAY = 8;
    private static final byte INT_ARRAY = 9;
    private static final byte LONG_ARRAY = 10;
    private static final byte DOUBLE_ARRAY = 11;
    private static final byte LIST = 12;
    private static final byte MAP = 13;
    private static final byte FLOAT_ARRAY = 14;

    /**
     * The constructor is private and the class final in this stub, so INSTANCE is the only codec
     * and nothing can extend it, unlike Flutter's StandardMessageCodec, which can be instantiated
     * and subclassed to add value types.
     */
    private StandardMessageCodec() {}

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Output out = new Output();
        writeValue(out, message);
        return out.toBuffer();
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        message.order(ByteOrder.nativeOrder());
        Object value = readValue(message);
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Malformed message");
        }
        return value;
    }

    /** The bytes written so far, with the number writes the codec needs. */
    static final class Output extends ByteArrayOutputStream {
        private final ByteBuffer scratch = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());

        void writeChar(int value) {
            scratch.clear();
            scratch.putChar((char) value);
            write(scratch.array(), 0, 2);
        }

        void writeInt(int value) {
            scratch.clear();
            scratch.putInt(value);
            write(scratch.array(), 0, 4);
        }

        void writeLong(long value) {
            scratch.clear();
            scratch.putLong(value);
            write(scratch.array(), 0, 8);
        }

        void writeFloat(float value) {
            writeInt(Float.floatToIntBits(value));
        }

        void writeDouble(double value) {
            writeLong(Double.doubleToLongBits(value));
        }

        void writeSize(int size) {
            if (size < 254) {
                write(size);
            } else if (size <= 0xffff) {
                write(254);
                writeChar(size);
            } else {
                write(255);
                writeInt(size);
            }
        }

        void writeSized(byte[] bytes) {
            writeSize(bytes.length);
            write(bytes, 0, bytes.length);
        }

        void align(int width) {
            int mod = size() % width;
            if (mod != 0) {
                for (int i = mod; i < width; i++) {
                    write(0);
                }
            }
        }

        /** A direct buffer in the platform's order holding the bytes, its position at their end. */
        ByteBuffer toBuffer() {
            ByteBuffer buffer = ByteBuffer.allocateDirect(size()).order(ByteOrder.nativeOrder());
            buffer.put(buf, 0, count);
            return buffer;
        }
    }

    /**
     * In this stub writeValue is static and cannot be overridden, so any type outside the listed
     * ones throws; in Flutter it is a protected instance method that a subclass overrides to write
     * its own types.
     */
    static void writeValue(Output out, Object value) {
        if (value == null) {
            out.write(NULL);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(INT);
            out.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            out.write(LONG);
            out.writeLong((Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            out.write(DOUBLE);
            out.align(8);
            out.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof BigInteger) {
            out.write(BIGINT);
            out.writeSized(((BigInteger) value).toString(16).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof CharSequence) {
            out.write(STRING);
            out.writeSized(value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            out.write(BYTE_ARRAY);
            out.writeSized((byte[]) value);
        } else if (value instanceof int[]) {
            int[] array = (int[]) value;
            out.write(INT_ARRAY);
            out.writeSize(array.length);
            out.align(4);
            for (int n : array) {
                out.writeInt(n);
            }
        } else if (value instanceof long[]) {
            long[] array = (long[]) value;
            out.write(LONG_ARRAY);
            out.writeSize(array.length);
            out.align(8);
            for (long n : array) {
                out.writeLong(n);
            }
        } else if (value instanceof double[]) {
            double[] array = (double[]) value;
            out.write(DOUBLE_ARRAY);
            out.writeSize(array.length);
            out.align(8);
            for (double d : array) {
                out.writeDouble(d);
            }
        } else if (value instanceof float[]) {
            float[] array = (float[]) value;
            out.write(FLOAT_ARRAY);
            out.writeSize(array.length);
            out.align(4);
            for (float f : array) {
                out.writeFloat(f);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            out.write(LIST);
            out.writeSize(list.size());
            for (Object item : list) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            out.write(MAP);
            out.writeSize(map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Cannot encode a " + value.getClass().getName() + ": " + value);
        }
    }

    private static int readSize(ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Malformed message");
        }
        int size = buffer.get() & 0xff;
        if (size < 254) {
            return size;
        } else if (size == 254) {
            return buffer.getChar();
        } else {
            return buffer.getInt();
        }
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[readSize(buffer)];
        buffer.get(bytes);
        return bytes;
    }

    private static void align(ByteBuffer buffer, int width) {
        int mod = buffer.position() % width;
        if (mod != 0) {
            buffer.position(buffer.position() + width - mod);
        }
    }

    /** Reads one value; the buffer must be in the platform's order. */
    static Object readValue(ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Malformed message");
        }
        byte type = buffer.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case BIGINT:
                return new BigInteger(new String(readBytes(buffer), StandardCharsets.UTF_8), 16);
            case DOUBLE:
                align(buffer, 8);
                return buffer.getDouble();
            case STRING:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case BYTE_ARRAY:
                return readBytes(buffer);
            case INT_ARRAY: {
                int[] array = new int[readSize(buffer)];
                align(buffer, 4);
                buffer.asIntBuffer().get(array);
                buffer.position(buffer.position() + 4 * array.length);
                return array;
            }
            case LONG_ARRAY: {
                long[] array = new long[readSize(buffer)];
                align(buffer, 8);
                buffer.asLongBuffer().get(array);
                buffer.position(buffer.position() + 8 * array.length);
                return array;
            }
            case DOUBLE_ARRAY: {
                double[] array = new double[readSize(buffer)];
                align(buffer, 8);
                buffer.asDoubleBuffer().get(array);
                buffer.position(buffer.position() + 8 * array.length);
                return array;
            }
            case FLOAT_ARRAY: {
                float[] array = new float[readSize(buffer)];
                align(buffer, 4);
                buffer.asFloatBuffer().get(array);
                buffer.position(buffer.position() + 4 * array.length);
                return array;
            }
            case LIST: {
                int size = readSize(buffer);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case MAP: {
                int size = readSize(buffer);
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    Object key = readValue(buffer);
                    map.put(key, readValue(buffer));
                }
                return map;
            }
            // An unknown type byte always fails in this stub, while Flutter passes it to
            // readValueOfType, which a subclass may override to read its own types.
            default:
                throw new IllegalArgumentException("Malformed message");
        }
    }

    /** A readable form of a decoded value, arrays shown element by element. */
    public static String describe(Object value) {
        // Flutter's StandardMessageCodec has no such method; MethodCall.toString relies on it
        // here.
        if (value instanceof byte[]) {
            return Arrays.toString((byte[]) value);
        } else if (value instanceof int[]) {
            return Arrays.toString((int[]) value);
        } else if (value instanceof long[]) {
            return Arrays.toString((long[]) value);
        } else if (value instanceof float[]) {
            return Arrays.toString((float[]) value);
        } else if (value instanceof double[]) {
            return Arrays.toString((double[]) value);
        } else if (value instanceof CharSequence) {
            return "\"" + value + "\"";
        } else if (value instanceof List) {
            StringBuilder text = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                text.append(text.length() > 1 ? ", " : "").append(describe(item));
            }
            return text.append(']').toString();
        } else if (value instanceof Map) {
            StringBuilder text = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                text.append(text.length() > 1 ? ", " : "")
                        .append(describe(entry.getKey())).append(": ").append(describe(entry.getValue()));
            }
            return text.append('}').toString();
        }
        return String.valueOf(value);
    }
}
