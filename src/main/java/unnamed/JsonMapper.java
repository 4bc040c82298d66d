/*
 * Reads a JSON token stream into LinkedHashMaps, lists, Strings, Doubles, Booleans and null, and
 * writes such values back, recursing through nested objects and arrays. fromJson and toJson switch
 * the reader or output to lenient for the call and restore the old setting in a finally block, so
 * a failure leaves the setting as it was. On reading, the requested type only steers Map and
 * String targets; every other value is built from the next token.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps JSON to Java values and back: objects to maps, arrays to lists, strings, numbers (as
 * Double), booleans and null. A requested type of Map or String is checked while reading.
 */
public final class JsonMapper {

    /**
     * Reads one value of the given type. An empty document gives null. The reader is lenient
     * while this runs and gets its own setting back afterwards.
     */
    public final Object fromJson(JsonTokenReader reader, Type type) {
        boolean lenient = reader.lenient;
        reader.lenient = true;
        try {
            // Only an EOF at this first peek means an empty document. An EOF later in read is an
            // IOException and becomes a JsonSyntaxFailure.
            try {
                reader.peek();
            } catch (EOFException e) {
                return null;
            }
            return read(reader, type);
        } catch (IOException | IllegalStateException e) {
            throw new JsonSyntaxFailure(e);
        } finally {
            reader.lenient = lenient;
        }
    }

    /** Writes src as the given type and flushes the output. */
    public final void toJson(Object src, Type type, JsonOutput out) throws IOException {
        boolean lenient = out.lenient;
        out.lenient = true;
        try {
            write(src, out);
            out.flush();
        } finally {
            out.lenient = lenient;
        }
    }

    private Object read(JsonTokenReader reader, Type type) throws IOException {
        Class<?> raw = rawType(type);
        int token = reader.peek();
        // A JSON null gives null whatever type was asked for, and this check runs before the Map
        // and String checks.
        if (token == JsonTokenReader.NULL) {
            reader.nextNull();
            return null;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (token != JsonTokenReader.BEGIN_OBJECT) {
                throw new JsonSyntaxFailure("Expected an object but was token " + token);
            }
            // The value type is the map's second type argument, so Map<String, String> puts every
            // value through the String check. A raw Map reads its values by token.
            Type valueType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> map = new LinkedHashMap<>();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A repeated name fails the whole read rather than letting the later value win.
                if (map.containsKey(name)) {
                    throw new JsonSyntaxFailure("duplicate key: " + name);
                }
                map.put(name, read(reader, valueType));
            }
            reader.endObject();
            return map;
        }
        if (raw == String.class) {
            // A String target also takes number and boolean tokens, read through nextString.
            if (token != JsonTokenReader.STRING && token != JsonTokenReader.NUMBER
                    && token != JsonTokenReader.BOOLEAN) {
                throw new JsonSyntaxFailure("Expected a string but was token " + token);
            }
            return reader.nextString();
        }
        switch (token) {
            case JsonTokenReader.BEGIN_OBJECT:
                return read(reader, Map.class);
            case JsonTokenReader.BEGIN_ARRAY:
                // Array elements are read as Object, so they follow the token switch whatever the
                // list type is.
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(read(reader, Object.class));
                }
                reader.endArray();
                return list;
            case JsonTokenReader.NUMBER:
                // Every number becomes a Double, so 3 reads as 3.0.
                return reader.nextDouble();
            case JsonTokenReader.BOOLEAN:
                return reader.nextBoolean();
            case JsonTokenReader.STRING:
                return reader.nextString();
            default:
                throw new JsonSyntaxFailure("Unexpected token " + token);
        }
    }

    private void write(Object value, JsonOutput out) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (value instanceof Map) {
            out.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so an Integer key 1 is written as the name "1".
                out.name(String.valueOf(entry.getKey()));
                write(entry.getValue(), out);
            }
            out.endObject();
        } else if (value instanceof Collection) {
            out.beginArray();
            for (Object element : (Collection<?>) value) {
                write(element, out);
            }
            out.endArray();
        } else if (value instanceof Number) {
            out.value((Number) value);
        } else if (value instanceof Boolean) {
            out.value((boolean) (Boolean) value);
        } else {
            // Any other object is written as the string its toString() returns.
            out.value(value.toString());
        }
    }

    private static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // Wildcards, type variables and other Type kinds fall back to Object, so their values are
        // read by token.
        return Object.class;
    }
}
