/*
 * Streams JSON text to a Writer. It keeps a stack with one flag per open array or object, so a
 * comma goes before every element after the first. A name is held in deferredName and written only
 * by beforeValue, right before its value, which lets nullValue drop both name and value when
 * serializeNulls is off. Strings are quoted and escaped character by character in writeString.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes a JSON document to a Writer. With `htmlSafe` the characters < > & = ' are written as
 * unicode escapes; without `serializeNulls` a name whose value is null is left out together with
 * the value.
 */
public final class JsonOutput {
    public boolean htmlSafe;
    public boolean lenient;
    public boolean serializeNulls = true;
    private final Writer out;
    /** One entry per open array or object: whether it has an element yet. */
    private final Deque<boolean[]> open = new ArrayDeque<>();
    /**
     * Set by name and cleared once written or dropped. endObject also clears it.
     */
    private String deferredName;

    public JsonOutput(Writer out) {
        if (out == null) {
            throw new NullPointerException("out == null");
        }
        this.out = out;
    }

    public final JsonOutput beginObject() throws IOException {
        // beforeValue runs before the push, so the comma and name land in the enclosing container,
        // not the new one.
        beforeValue();
        open.push(new boolean[1]);
        out.write('{');
        return this;
    }

    public final JsonOutput endObject() throws IOException {
        deferredName = null;
        // ArrayDeque.pop throws NoSuchElementException when no array or object is open.
        open.pop();
        out.write('}');
        return this;
    }

    public final JsonOutput beginArray() throws IOException {
        beforeValue();
        open.push(new boolean[1]);
        out.write('[');
        return this;
    }

    public final JsonOutput endArray() throws IOException {
        open.pop();
        out.write(']');
        return this;
    }

    /** The name of the next value of the open object; written only once that value is. */
    public final JsonOutput name(String name) {
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        deferredName = name;
        return this;
    }

    public final JsonOutput value(String value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        beforeValue();
        writeString(value);
        return this;
    }

    public final JsonOutput value(boolean value) throws IOException {
        beforeValue();
        out.write(value ? "true" : "false");
        return this;
    }

    public final JsonOutput value(Number value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        beforeValue();
        // Numbers are written by toString, so Double 3.0 appears as 3.0.
        out.write(value.toString());
        return this;
    }

    public final JsonOutput nullValue() throws IOException {
        // Only a value under a pending name can be dropped. A null array element or a top-level
        // null is always written.
        if (deferredName != null && !serializeNulls) {
            deferredName = null;
            return this;
        }
        beforeValue();
        out.write("null");
        return this;
    }

    public final void flush() throws IOException {
        out.flush();
    }

    private void beforeValue() throws IOException {
        boolean[] hasElement = open.peek();
        if (hasElement != null) {
            // For example, after "[1" the flag is true, so writing 2 emits a comma and gives
            // "[1,2". The first element only sets the flag.
            if (hasElement[0]) {
                out.write(',');
            }
            hasElement[0] = true;
        }
        // The name is written after any comma, giving ,"a": before the value inside an object.
        if (deferredName != null) {
            writeString(deferredName);
            out.write(':');
            deferredName = null;
        }
    }

    private void writeString(String value) throws IOException {
        out.write('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                    out.write("\\\"");
                    break;
                case '\\':
                    out.write("\\\\");
                    break;
                case '\n':
                    out.write("\\n");
                    break;
                case '\r':
                    out.write("\\r");
                    break;
                case '\t':
                    out.write("\\t");
                    break;
                case '\b':
                    out.write("\\b");
                    break;
                case '\f':
                    out.write("\\f");
                    break;
                case '<':
                case '>':
                case '&':
                case '=':
                case '\'':
                    if (htmlSafe) {
                        out.write(String.format("\\u%04x", (int) c));
                    } else {
                        out.write(c);
                    }
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        out.write(String.format("\\u%04x", (int) c));
                    } else {
                        out.write(c);
                    }
            }
        }
        out.write('"');
    }
}
