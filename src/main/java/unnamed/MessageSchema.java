/*
 * Writes, reads, merges, compares and freezes instances of one message class by reflection. The
 * constructor turns each instance field into a FieldSpec, which fixes the field's shape (single,
 * list or map) and the ValueType of its elements; ValueType turns single values into wire bytes
 * through Output and back from a CodedInputReader. Nested messages are handled by their own
 * schemas from SchemaRegistry, so a whole tree is covered recursively. The template instance is
 * the only state shared across calls: single fields equal to its values count as unset and are
 * neither written, merged nor shown.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * How one message class is written and read. The messages' info strings are blank, so the layout
 * comes from the class's own instance fields: in declaration order they take field numbers 1, 2,
 * 3..., each written in the protobuf wire type its Java type calls for (ints, longs and booleans as
 * varints, floats and doubles fixed-width, strings, bytes and nested messages length-delimited,
 * enums by number, lists as repeated fields, maps as repeated key/value entries). A field still
 * holding the value a new instance starts with is left out. A field typed Object or as an
 * interface (a oneof's value) is written as a small message naming the value's class (field 1)
 * beside the value itself (field 2). Fields the class does not know are kept as read and written
 * back after the known ones, as protobuf-lite does.
 */
public final class MessageSchema {
    /**
     * Single fields whose value equals this instance's are taken as unset by isUnset.
     */
    private final ProtoLiteBase<?, ?> template;
    /**
     * Index i holds field number i + 1; the stream mergeFrom finds a spec by number through this.
     */
    private final FieldSpec[] fields;

    MessageSchema(ProtoLiteBase<?, ?> template) {
        this.template = template;
        // Inserting each class at the front puts superclasses first, so their fields get the
        // lowest numbers; the walk stops before ProtoLiteBase, so its own fields, unknownFields
        // among them, get no number.
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = template.getClass(); c != ProtoLiteBase.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        List<FieldSpec> specs = new ArrayList<>();
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                // Static and synthetic fields take no number, so adding such a field never shifts
                // the numbers of the rest.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                // Lets get and set reach private fields.
                field.setAccessible(true);
                // Numbers count only the fields kept so far: the third kept field gets 3.
                specs.add(new FieldSpec(field, specs.size() + 1));
            }
        }
        this.fields = specs.toArray(new FieldSpec[0]);
    }

    /** Reads fields from input into message until the input ends or a group closes. */
    public void mergeFrom(ProtoLiteBase<?, ?> message, CodedInputReader input, ExtensionRegistry registry)
            throws IOException {
        int tag;
        int start = input.position();
        // A tag of 0 ends the loop at the end of input or of the current limit. The tag splits
        // into number and wire type: tag 18 is field 2, wire type 2.
        while ((tag = input.readTag()) != 0) {
            int number = tag >>> 3;
            FieldSpec spec = number <= fields.length ? fields[number - 1] : null;
            // A number past the known fields, or a wire type the field cannot take, sends the
            // field to the unknown bytes.
            if (spec == null || !spec.read(message, input, tag & 7)) {
                // skipField returning false ends the loop without storing anything, which is how a
                // closing group ends this read.
                if (!input.skipField(tag)) {
                    return;
                }
                // start was taken before the tag, so the slice kept holds tag and data and can be
                // written back as it arrived, appended after earlier unknown fields.
                message.unknownFields = concat(message.unknownFields, input.bytesSince(start));
            }
            start = input.position();
        }
    }

    /**
     * Builds a new array and leaves both inputs untouched: lengths 3 and 2 give 5, with second
     * starting at index 3.
     */
    private static byte[] concat(byte[] first, byte[] second) {
        byte[] joined = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    /** Merges the set fields of other into message: values replace, lists and maps add. */
    public void mergeFrom(ProtoLiteBase<?, ?> message, ProtoLiteBase<?, ?> other) {
        for (FieldSpec spec : fields) {
            spec.merge(message, other);
        }
        // other's unknown bytes go after message's, keeping arrival order.
        message.unknownFields = concat(message.unknownFields, other.unknownFields);
    }

    /** Freezes the message's lists and maps, and those of the messages it holds. */
    public void makeImmutable(ProtoLiteBase<?, ?> message) {
        for (FieldSpec spec : fields) {
            spec.makeImmutable(message);
        }
    }

    byte[] toByteArray(ProtoLiteBase<?, ?> message) {
        // Known fields go in number order, then the unknown bytes exactly as they were read.
        Output out = new Output();
        for (FieldSpec spec : fields) {
            spec.write(message, out);
        }
        out.bytes.write(message.unknownFields, 0, message.unknownFields.length);
        return out.toByteArray();
    }

    boolean equals(ProtoLiteBase<?, ?> a, ProtoLiteBase<?, ?> b) {
        for (FieldSpec spec : fields) {
            // deepEquals compares byte arrays by content rather than identity.
            if (!Objects.deepEquals(spec.get(a), spec.get(b))) {
                return false;
            }
        }
        return Arrays.equals(a.unknownFields, b.unknownFields);
    }

    int hashCode(ProtoLiteBase<?, ?> message) {
        // Mixing in the class keeps messages of different classes with the same values apart in
        // most cases; deepHashCode on a one-element array hashes a byte array by content, matching
        // equals.
        int hash = message.getClass().hashCode() ^ Arrays.hashCode(message.unknownFields);
        for (FieldSpec spec : fields) {
            hash = 31 * hash + Arrays.deepHashCode(new Object[] {spec.get(message)});
        }
        return hash;
    }

    String toString(ProtoLiteBase<?, ?> message) {
        StringBuilder text = new StringBuilder(message.getClass().getSimpleName()).append('{');
        for (FieldSpec spec : fields) {
            Object value = spec.get(message);
            // Only set fields are listed, so a message with nothing set shows just its class name
            // and braces.
            if (!spec.isUnset(value)) {
                text.append(' ').append(spec.field.getName()).append('=').append(value);
            }
        }
        return text.append(" }").toString();
    }

    private static MessageSchema schemaOf(ProtoLiteBase<?, ?> message) {
        return SchemaRegistry.INSTANCE.schemaFor(message);
    }

    private enum Shape { SINGLE, LIST, MAP }

    /** One field of the class: its number, its shape and the wire type of its values. */
    private final class FieldSpec {
        final Field field;
        final int number;
        final Shape shape;
        final ValueType valueType;
        final ValueType keyType;

        FieldSpec(Field field, int number) {
            this.field = field;
            this.number = number;
            Class<?> type = field.getType();
            Type generic = field.getGenericType();
            // A RepeatedField always holds Integer elements whatever its declared generics say.
            if (List.class.isAssignableFrom(type)) {
                shape = Shape.LIST;
                keyType = null;
                valueType = type == RepeatedField.class ? ValueType.of(Integer.class) : ValueType.of(typeArgument(generic, 0));
            } else if (Map.class.isAssignableFrom(type)) {
                shape = Shape.MAP;
                // A raw Map has no type arguments, so typeArgument gives Object and both halves
                // become dynamic.
                keyType = ValueType.of(typeArgument(generic, 0));
                valueType = ValueType.of(typeArgument(generic, 1));
            } else {
                shape = Shape.SINGLE;
                keyType = null;
                valueType = ValueType.of(type);
            }
        }

        Object get(ProtoLiteBase<?, ?> message) {
            try {
                return field.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(ProtoLiteBase<?, ?> message, Object value) {
            try {
                field.set(message, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Lists and maps are unset when null or empty; a single field is unset when it equals the
         * template's value, so with a template int of 0, a message holding 0 writes nothing for
         * it.
         */
        boolean isUnset(Object value) {
            switch (shape) {
                case LIST:
                case MAP:
                    return value == null || (value instanceof Map ? ((Map<?, ?>) value).isEmpty() : ((List<?>) value).isEmpty());
                default:
                    return Objects.equals(value, get(template));
            }
        }

        void write(ProtoLiteBase<?, ?> message, Output out) {
            Object value = get(message);
            if (isUnset(value)) {
                return;
            }
            switch (shape) {
                case LIST:
                    // Each element is written as its own tagged entry under the same number, never
                    // packed.
                    for (Object element : (List<?>) value) {
                        valueType.write(out, number, element);
                    }
                    break;
                case MAP:
                    // Each entry becomes a small message with the key as field 1 and the value as
                    // field 2, written length-delimited under the map's number.
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        Output entryOut = new Output();
                        keyType.write(entryOut, 1, entry.getKey());
                        valueType.write(entryOut, 2, entry.getValue());
                        out.writeBytes(number, entryOut.toByteArray());
                    }
                    break;
                default:
                    valueType.write(out, number, value);
            }
        }

        /** Reads one occurrence of the field; false if the wire type does not fit it. */
        boolean read(ProtoLiteBase<?, ?> message, CodedInputReader input, int wireType) throws IOException {
            switch (shape) {
                case LIST: {
                    // A length-delimited wire type for a list whose elements are not
                    // length-delimited means a packed run, such as several ints behind one length;
                    // for a list of strings it is just one element.
                    boolean packed = wireType == CodedInputReader.WIRETYPE_LENGTH_DELIMITED
                            && valueType.wireType != CodedInputReader.WIRETYPE_LENGTH_DELIMITED;
                    if (!packed && wireType != valueType.wireType) {
                        return false;
                    }
                    List<Object> list = modifiableList(message);
                    if (packed) {
                        // The limit confines reads to the run's length, so isAtEnd turns true at
                        // its end; popLimit restores the outer limit.
                        int oldLimit = input.pushLimit(input.readInt32());
                        while (!input.isAtEnd()) {
                            addElement(list, valueType.read(input, null));
                        }
                        input.popLimit(oldLimit);
                    } else {
                        addElement(list, valueType.read(input, null));
                    }
                    return true;
                }
                case MAP: {
                    if (wireType != CodedInputReader.WIRETYPE_LENGTH_DELIMITED) {
                        return false;
                    }
                    int oldLimit = input.pushLimit(input.readInt32());
                    // Key and value start at their defaults, so an entry that leaves either out
                    // still yields a usable pair.
                    Object key = keyType.startValue();
                    Object value = valueType.startValue();
                    int tag;
                    // Only field 1 or 2 with the expected wire type is read; anything else is
                    // skipped, and a closing group ends the entry.
                    while ((tag = input.readTag()) != 0) {
                        if ((tag >>> 3) == 1 && (tag & 7) == keyType.wireType) {
                            key = keyType.read(input, null);
                        } else if ((tag >>> 3) == 2 && (tag & 7) == valueType.wireType) {
                            value = valueType.read(input, null);
                        } else if (!input.skipField(tag)) {
                            break;
                        }
                    }
                    // Checks that the last tag read was 0, the end of the entry's limit.
                    input.checkLastTagWas(0);
                    input.popLimit(oldLimit);
                    // A key seen again replaces the earlier value.
                    modifiableMap(message).put(key, value);
                    return true;
                }
                default: {
                    if (wireType != valueType.wireType) {
                        return false;
                    }
                    // Passing the current value lets a nested message merge into it; a null
                    // result, such as an unknown enum number, leaves the field unchanged.
                    Object value = valueType.read(input, get(message));
                    if (value != null) {
                        set(message, value);
                    }
                    return true;
                }
            }
        }

        private void addElement(List<Object> list, Object element) {
            // Drops nulls, so unknown enum numbers in a list are lost.
            if (element != null) {
                list.add(element);
            }
        }

        void merge(ProtoLiteBase<?, ?> message, ProtoLiteBase<?, ?> other) {
            Object value = get(other);
            if (isUnset(value)) {
                return;
            }
            switch (shape) {
                case LIST:
                    // Lists append other's elements; maps take other's entries, which overwrite
                    // equal keys.
                    modifiableList(message).addAll((Collection<?>) value);
                    break;
                case MAP:
                    modifiableMap(message).putAll((Map<?, ?>) value);
                    break;
                default:
                    Object current = get(message);
                    // When both hold a nested message, a fresh instance takes current and then
                    // value, so neither original is changed and other's set fields win.
                    if (valueType.messageType != null && current != null) {
                        ProtoLiteBase<?, ?> merged = ((ProtoLiteBase<?, ?>) current).newMutableInstance();
                        schemaOf(merged).mergeFrom(merged, (ProtoLiteBase<?, ?>) current);
                        schemaOf(merged).mergeFrom(merged, (ProtoLiteBase<?, ?>) value);
                        value = merged;
                    }
                    set(message, value);
            }
        }

        void makeImmutable(ProtoLiteBase<?, ?> message) {
            Object value = get(message);
            // Only ProtoList and MapField values can be frozen; any other list or map is left as
            // it is, though nested messages inside are still marked.
            if (value instanceof ProtoList) {
                ((ProtoList<?>) value).makeImmutable();
                for (Object element : (List<?>) value) {
                    if (element instanceof ProtoLiteBase) {
                        ProtoLiteBase.markImmutable((ProtoLiteBase<?, ?>) element);
                    }
                }
            } else if (value instanceof MapField) {
                ((MapField<?, ?>) value).makeImmutable();
                for (Object element : ((Map<?, ?>) value).values()) {
                    if (element instanceof ProtoLiteBase) {
                        ProtoLiteBase.markImmutable((ProtoLiteBase<?, ?>) element);
                    }
                }
            } else if (value instanceof ProtoLiteBase) {
                ProtoLiteBase.markImmutable((ProtoLiteBase<?, ?>) value);
            }
        }

        /** The field's list, first replaced by a modifiable copy if it is frozen. */
        @SuppressWarnings("unchecked")
        private List<Object> modifiableList(ProtoLiteBase<?, ?> message) {
            Object list = get(message);
            if (list instanceof ProtoList && ((ProtoList<?>) list).isModifiable()) {
                return (List<Object>) list;
            }
            // A RepeatedField-typed field needs a RepeatedField copy, or set would fail on the
            // type; a frozen list, such as one from a built message, is copied rather than
            // changed.
            ProtoList<Object> copy = field.getType() == RepeatedField.class
                    ? (ProtoList<Object>) (ProtoList<?>) new RepeatedField() : new ProtoList<>();
            if (list != null) {
                copy.addAll((Collection<?>) list);
            }
            set(message, copy);
            return copy;
        }

        /** The field's map, first replaced by a modifiable copy if it is frozen. */
        @SuppressWarnings("unchecked")
        private Map<Object, Object> modifiableMap(ProtoLiteBase<?, ?> message) {
            Object map = get(message);
            if (map instanceof MapField && ((MapField<?, ?>) map).isModifiable()) {
                return (Map<Object, Object>) map;
            }
            MapField<Object, Object> copy = new MapField<>();
            if (map != null) {
                copy.putAll((Map<?, ?>) map);
            }
            set(message, copy);
            return copy;
        }
    }

    private static Type typeArgument(Type generic, int index) {
        if (generic instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) generic).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        // Raw types and missing arguments give Object, which ValueType.of makes dynamic.
        return Object.class;
    }

    /** How values of one Java type go on the wire. */
    private static final class ValueType {
        private static final int INT = 0, LONG = 1, BOOL = 2, FLOAT = 3, DOUBLE = 4, STRING = 5, BYTES = 6,
                BYTE_ARRAY = 7, ENUM = 8, MESSAGE = 9, DYNAMIC = 10;
        /**
         * One dynamic instance serves every field, as it holds no class.
         */
        private static final ValueType DYNAMIC_TYPE = new ValueType(DYNAMIC, null);

        final int kind;
        final int wireType;
        final Class<?> enumType;
        final Class<?> messageType;

        private ValueType(int kind, Class<?> type) {
            this.kind = kind;
            this.enumType = kind == ENUM ? type : null;
            this.messageType = kind == MESSAGE ? type : null;
            // Varint for INT, LONG, BOOL and ENUM, fixed 32 bits for FLOAT, fixed 64 for DOUBLE,
            // and length-delimited for the rest, dynamic values included.
            switch (kind) {
                case INT:
                case LONG:
                case BOOL:
                case ENUM:
                    wireType = CodedInputReader.WIRETYPE_VARINT;
                    break;
                case FLOAT:
                    wireType = CodedInputReader.WIRETYPE_FIXED32;
                    break;
                case DOUBLE:
                    wireType = CodedInputReader.WIRETYPE_FIXED64;
                    break;
                default:
                    wireType = CodedInputReader.WIRETYPE_LENGTH_DELIMITED;
            }
        }

        static ValueType of(Type type) {
            if (!(type instanceof Class)) {
                // A parameterized type is judged by its raw class; type variables and wildcards
                // are dynamic.
                return type instanceof ParameterizedType ? of(((ParameterizedType) type).getRawType()) : DYNAMIC_TYPE;
            }
            Class<?> c = (Class<?>) type;
            if (c == int.class || c == Integer.class) {
                return new ValueType(INT, c);
            } else if (c == long.class || c == Long.class) {
                return new ValueType(LONG, c);
            } else if (c == boolean.class || c == Boolean.class) {
                return new ValueType(BOOL, c);
            } else if (c == float.class || c == Float.class) {
                return new ValueType(FLOAT, c);
            } else if (c == double.class || c == Double.class) {
                return new ValueType(DOUBLE, c);
            } else if (c == String.class) {
                return new ValueType(STRING, c);
            } else if (c == ByteMessage.class) {
                return new ValueType(BYTES, c);
            } else if (c == byte[].class) {
                return new ValueType(BYTE_ARRAY, c);
            } else if (c.isEnum()) {
                return new ValueType(ENUM, c);
            } else if (ProtoLiteBase.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
                return new ValueType(MESSAGE, c);
            }
            return DYNAMIC_TYPE;
        }

        /** What a map entry's key or value is when the entry leaves it out. */
        Object startValue() {
            // Enums fall to the default and start as null.
            switch (kind) {
                case INT:
                    return 0;
                case LONG:
                    return 0L;
                case BOOL:
                    return false;
                case FLOAT:
                    return 0f;
                case DOUBLE:
                    return 0d;
                case STRING:
                    return "";
                case BYTES:
                    return ByteMessage.EMPTY;
                case BYTE_ARRAY:
                    return new byte[0];
                case MESSAGE:
                    return ProtoLiteBase.defaultInstanceOf(messageType);
                default:
                    return null;
            }
        }

        void write(Output out, int number, Object value) {
            switch (kind) {
                case INT:
                    // Widening to long sign-extends, so a negative int such as -1 takes ten varint
                    // bytes.
                    out.writeVarint(number, ((Integer) value).longValue());
                    break;
                case LONG:
                    out.writeVarint(number, (Long) value);
                    break;
                case BOOL:
                    // true is written as 1, false as 0.
                    out.writeVarint(number, ((Boolean) value) ? 1 : 0);
                    break;
                case FLOAT:
                    // Raw bits keep a NaN's exact pattern.
                    out.writeFixed32(number, Float.floatToRawIntBits((Float) value));
                    break;
                case DOUBLE:
                    out.writeFixed64(number, Double.doubleToRawLongBits((Double) value));
                    break;
                case STRING:
                    out.writeBytes(number, ((String) value).getBytes(StandardCharsets.UTF_8));
                    break;
                case BYTES:
                    out.writeBytes(number, ((ByteMessage) value).toByteArray());
                    break;
                case BYTE_ARRAY:
                    out.writeBytes(number, (byte[]) value);
                    break;
                case ENUM:
                    out.writeVarint(number, enumNumber((Enum<?>) value));
                    break;
                case MESSAGE:
                    out.writeBytes(number, ((ProtoLiteBase<?, ?>) value).toByteArray());
                    break;
                default: {
                    // An enum constant with its own body has a subclass as its class, so the
                    // declaring enum's name is written instead. For the string "hi" under field 4
                    // the bytes are tag 0x22, then an inner message holding tag 0x0A with
                    // "java.lang.String" (16 bytes) and tag 0x12 with "hi".
                    Class<?> type = value instanceof Enum ? ((Enum<?>) value).getDeclaringClass() : value.getClass();
                    ValueType valueType = of(type);
                    // Lists, maps and other unsupported values reach this and stop the write with
                    // an exception.
                    if (valueType.kind == DYNAMIC) {
                        throw new IllegalArgumentException("Cannot encode a " + type.getName() + " in a message");
                    }
                    Output inner = new Output();
                    inner.writeBytes(1, type.getName().getBytes(StandardCharsets.UTF_8));
                    valueType.write(inner, 2, value);
                    out.writeBytes(number, inner.toByteArray());
                }
            }
        }

        /**
         * Reads one value. A nested message is merged onto current when there is one; an enum
         * number the enum does not know reads as null.
         */
        Object read(CodedInputReader input, Object current) throws IOException {
            switch (kind) {
                case INT:
                    return input.readInt32();
                case LONG:
                    return input.readRawVarint64();
                case BOOL:
                    // Any non-zero varint reads as true.
                    return input.readRawVarint64() != 0;
                case FLOAT:
                    return Float.intBitsToFloat(input.readRawLittleEndian32());
                case DOUBLE:
                    return Double.longBitsToDouble(input.readRawLittleEndian64());
                case STRING:
                    return input.readString();
                case BYTES:
                    return ByteMessage.wrap(input.readByteArray());
                case BYTE_ARRAY:
                    return input.readByteArray();
                case ENUM:
                    return enumForNumber(enumType, input.readInt32());
                case MESSAGE:
                    return readMessage(input, messageType, current);
                default:
                    return readDynamic(input);
            }
        }

        private static Object readMessage(CodedInputReader input, Class<?> type, Object current) throws IOException {
            // A fresh instance first takes current's values, so a message field seen twice merges
            // rather than replacing the earlier occurrence.
            ProtoLiteBase<?, ?> message = ProtoLiteBase.defaultInstanceOf(type).newMutableInstance();
            MessageSchema schema = schemaOf(message);
            if (current != null) {
                schema.mergeFrom(message, (ProtoLiteBase<?, ?>) current);
            }
            // The length prefix bounds the nested read; checkLastTagWas(0) then requires it to
            // have ended at that limit.
            int oldLimit = input.pushLimit(input.readInt32());
            schema.mergeFrom(message, input, ExtensionRegistry.getEmptyRegistry());
            input.checkLastTagWas(0);
            input.popLimit(oldLimit);
            return message;
        }

        private static Object readDynamic(CodedInputReader input) throws IOException {
            int oldLimit = input.pushLimit(input.readInt32());
            ValueType type = null;
            Object value = null;
            int tag;
            while ((tag = input.readTag()) != 0) {
                // Matches field 1 with wire type 2, tag 10, the class name.
                if (tag == ((1 << 3) | CodedInputReader.WIRETYPE_LENGTH_DELIMITED)) {
                    type = of(valueClass(input.readString()));
                } else if ((tag >>> 3) == 2 && type != null && type.kind != DYNAMIC && (tag & 7) == type.wireType) {
                    value = type.read(input, null);
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
            input.checkLastTagWas(0);
            input.popLimit(oldLimit);
            // With no value, the named type's start value is returned, "" for a string; with no
            // type either, null.
            return value != null ? value : type != null ? type.startValue() : null;
        }

        /** The class a dynamic value names: a message, an enum, a string, bytes or a boxed number. */
        private static Class<?> valueClass(String name) throws InvalidProtocolBufferException {
            Class<?> c;
            try {
                // false loads the class without running its static initialisers.
                c = Class.forName(name, false, MessageSchema.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new InvalidProtocolBufferException(e);
            }
            // Only the kinds ValueType.write can produce are accepted; any other name fails the
            // parse.
            boolean known = ProtoLiteBase.class.isAssignableFrom(c) || c.isEnum() || c == String.class
                    || c == ByteMessage.class || c == Integer.class || c == Long.class || c == Boolean.class
                    || c == Float.class || c == Double.class || c == byte[].class;
            if (!known) {
                throw new InvalidProtocolBufferException("Not a message value type: " + name);
            }
            return c;
        }

        /** The enum's wire number: its getNumber() when it has one, else its position. */
        private static int enumNumber(Enum<?> value) {
            try {
                Method getNumber = value.getDeclaringClass().getMethod("getNumber");
                // Only a public getNumber returning int counts.
                if (getNumber.getReturnType() == int.class) {
                    return (Integer) getNumber.invoke(value);
                }
            } catch (ReflectiveOperationException e) {
                // No getNumber(): the position stands for the number.
            }
            return value.ordinal();
        }

        private static Object enumForNumber(Class<?> type, int number) {
            try {
                Method forNumber = type.getMethod("forNumber", int.class);
                // A forNumber that is not static falls back to the position, as a missing one
                // does.
                if (Modifier.isStatic(forNumber.getModifiers())) {
                    return forNumber.invoke(null, number);
                }
            } catch (ReflectiveOperationException e) {
                // No forNumber(int): the number is the position.
            }
            Object[] constants = type.getEnumConstants();
            // A number outside the constants reads as null.
            return number >= 0 && number < constants.length ? constants[number] : null;
        }
    }

    /** Collects the wire bytes of one message. */
    private static final class Output {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        void writeVarint(int number, long value) {
            // The tag is the number shifted three bits with the wire type below: field 3 as a
            // varint is 24.
            writeRawVarint((number << 3) | CodedInputReader.WIRETYPE_VARINT);
            writeRawVarint(value);
        }

        void writeFixed32(int number, int value) {
            writeRawVarint((number << 3) | CodedInputReader.WIRETYPE_FIXED32);
            // Little-endian, low byte first; write(int) keeps only the low eight bits of each
            // shift.
            for (int i = 0; i < 4; i++) {
                bytes.write(value >>> (8 * i));
            }
        }

        void writeFixed64(int number, long value) {
            writeRawVarint((number << 3) | CodedInputReader.WIRETYPE_FIXED64);
            for (int i = 0; i < 8; i++) {
                bytes.write((int) (value >>> (8 * i)));
            }
        }

        void writeBytes(int number, byte[] value) {
            writeRawVarint((number << 3) | CodedInputReader.WIRETYPE_LENGTH_DELIMITED);
            // The length goes before the data so readers can push a limit over exactly these
            // bytes.
            writeRawVarint(value.length);
            bytes.write(value, 0, value.length);
        }

        private void writeRawVarint(long value) {
            // Seven bits per byte, low bits first, with the high bit marking that more follow: 300
            // becomes 0xAC then 0x02. The unsigned shift lets a negative value end after ten
            // bytes.
            while ((value & ~0x7FL) != 0) {
                bytes.write((int) ((value & 0x7F) | 0x80));
                value >>>= 7;
            }
            bytes.write((int) value);
        }

        byte[] toByteArray() {
            return bytes.toByteArray();
        }
    }
}
