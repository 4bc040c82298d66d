/*
 * Turns the characters of a Reader into a stream of token codes, and keeps a stack of container
 * contexts that decides which punctuation may come next. peek() does all the scanning: it reads
 * the separators the current context needs, then classifies the value that follows, caching its
 * code in peeked and any text in peekedText. The begin, end and next methods consume that cached
 * token, calling peek themselves, so a caller never needs a separate peek. beginObject and
 * beginArray push a context that endObject and endArray pop, so every container opened must be
 * closed in order.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * Reads a JSON document token by token. peek() names the next token by one of the codes below
 * (10 is the end of the document). Strict unless `lenient` is set: a strict reader refuses
 * anything after the top-level value.
 */
public final class JsonTokenReader {
    static final int BEGIN_ARRAY = 1;
    static final int END_ARRAY = 2;
    static final int BEGIN_OBJECT = 3;
    static final int END_OBJECT = 4;
    static final int NAME = 5;
    static final int STRING = 6;
    static final int NUMBER = 7;
    static final int BOOLEAN = 8;
    static final int NULL = 9;
    static final int END_DOCUMENT = 10;

    /**
     * Context codes kept on the stack; the entry at depth - 1 says whether the reader is before
     * the first value, between values or just after an object name, which picks the separator
     * peek() demands.
     */
    private static final int EMPTY_DOCUMENT = 0;
    private static final int NONEMPTY_DOCUMENT = 1;
    private static final int EMPTY_ARRAY = 2;
    private static final int NONEMPTY_ARRAY = 3;
    private static final int EMPTY_OBJECT = 4;
    private static final int DANGLING_NAME = 5;
    private static final int NONEMPTY_OBJECT = 6;

    /**
     * When true, further top-level values after the first are read instead of refused.
     */
    public boolean lenient;
    private final Reader in;
    /**
     * One character handed back to read(); -2 means none, because -1 already means end of input.
     */
    private int pushedBack = -2;
    /**
     * Context stack, grown by push(); depth counts the entries in use and starts at 1 for the
     * document itself.
     */
    private int[] stack = new int[32];
    private int depth = 1;
    /**
     * Code of the token peek() already found, or -1 when the next call must scan; expect() and
     * nextString() reset it to consume the token.
     */
    private int peeked = -1;
    /**
     * Text of the last name, string or literal scanned, returned by nextName, nextString and the
     * typed readers.
     */
    private String peekedText;

    public JsonTokenReader(Reader in) {
        if (in == null) {
            throw new NullPointerException("in == null");
        }
        this.in = in;
        stack[0] = EMPTY_DOCUMENT;
    }

    /** The kind of the next token, without consuming it. */
    public final int peek() throws IOException {
        if (peeked != -1) {
            return peeked;
        }
        // The enclosing context picks which separators must come before the next token.
        int context = stack[depth - 1];
        int c;
        switch (context) {
            case EMPTY_ARRAY:
                // Marked nonempty before the first element is read, so the following peek demands
                // a comma.
                stack[depth - 1] = NONEMPTY_ARRAY;
                c = nextNonWhitespace();
                if (c == ']') {
                    return peeked = END_ARRAY;
                }
                // This character starts the first element; it is handed back so readValueStart
                // sees it.
                pushedBack = c;
                break;
            case NONEMPTY_ARRAY:
                c = nextNonWhitespace();
                if (c == ']') {
                    return peeked = END_ARRAY;
                }
                // Between elements only a comma may appear; it is consumed here and the value
                // after it is read below.
                if (c != ',') {
                    throw syntaxError("Unterminated array");
                }
                break;
            case EMPTY_OBJECT:
            case NONEMPTY_OBJECT:
                c = nextNonWhitespace();
                if (c == '}') {
                    return peeked = END_OBJECT;
                }
                // Only after the first member must a comma come before the name; in {"a":1,"b":2}
                // the second name is reached by reading ',' and then '"'.
                if (context == NONEMPTY_OBJECT) {
                    if (c != ',') {
                        throw syntaxError("Unterminated object");
                    }
                    c = nextNonWhitespace();
                }
                // Set before the quote check so the next peek expects the colon after this name.
                stack[depth - 1] = DANGLING_NAME;
                if (c != '"') {
                    throw syntaxError("Expected name");
                }
                // The name is read whole here, so nextName needs no more input.
                peekedText = readString();
                return peeked = NAME;
            case DANGLING_NAME:
                stack[depth - 1] = NONEMPTY_OBJECT;
                if (nextNonWhitespace() != ':') {
                    throw syntaxError("Expected ':'");
                }
                break;
            case EMPTY_DOCUMENT:
                // The top-level value is read once; every later peek at this level falls to the
                // default case.
                stack[depth - 1] = NONEMPTY_DOCUMENT;
                break;
            default:
                // After the top-level value only end of input is accepted, unless lenient, where
                // the character is handed back and read as another value.
                c = nextNonWhitespace();
                if (c == -1) {
                    return peeked = END_DOCUMENT;
                }
                if (!lenient) {
                    throw syntaxError("Use lenient mode to accept malformed JSON");
                }
                pushedBack = c;
                break;
        }
        // Reached once any separator has been consumed; classifies the value that follows.
        return peeked = readValueStart();
    }

    /**
     * Reads the first character of a value: brackets return at once, a quote reads the whole
     * string, and anything else is gathered as a bare literal and checked as a keyword or number.
     */
    private int readValueStart() throws IOException {
        int c = nextNonWhitespace();
        switch (c) {
            case -1:
                throw new EOFException("End of input");
            case '{':
                return BEGIN_OBJECT;
            case '[':
                return BEGIN_ARRAY;
            case '"':
                peekedText = readString();
                return STRING;
            default:
                StringBuilder literal = new StringBuilder();
                // Collects characters up to a structural character, whitespace, quote or end of
                // input; for 12] the literal is "12" and ']' is handed back for the next peek.
                while (c != -1 && "{}[]:, \t\r\n\"".indexOf(c) < 0) {
                    literal.append((char) c);
                    c = read();
                }
                pushedBack = c;
                String text = literal.toString();
                peekedText = text;
                if (text.equals("true") || text.equals("false")) {
                    return BOOLEAN;
                }
                if (text.equals("null")) {
                    return NULL;
                }
                // A literal counts as a number only when it starts with '-' or a digit and
                // Double.parseDouble accepts it, so "1e5" passes while "abc" or "1x" reach the
                // error below.
                if (!text.isEmpty() && (text.charAt(0) == '-' || Character.isDigit(text.charAt(0)))) {
                    try {
                        Double.parseDouble(text);
                        return NUMBER;
                    } catch (NumberFormatException e) {
                        // Falls through to the error below.
                    }
                }
                throw syntaxError("Unexpected value " + text);
        }
    }

    public final void beginObject() throws IOException {
        expect(BEGIN_OBJECT);
        push(EMPTY_OBJECT);
    }

    public final void endObject() throws IOException {
        expect(END_OBJECT);
        // Pops the object's context, so the enclosing context decides the next separator.
        depth--;
    }

    public final void beginArray() throws IOException {
        expect(BEGIN_ARRAY);
        push(EMPTY_ARRAY);
    }

    public final void endArray() throws IOException {
        expect(END_ARRAY);
        depth--;
    }

    /** Whether the current array or object has another element. */
    public final boolean hasNext() throws IOException {
        // Scans ahead if needed; false at the closing bracket of the current container or at the
        // end of the document.
        int token = peek();
        return token != END_OBJECT && token != END_ARRAY && token != END_DOCUMENT;
    }

    public final String nextName() throws IOException {
        expect(NAME);
        return peekedText;
    }

    /** The next string; a number or boolean is given as its text. */
    public final String nextString() throws IOException {
        int token = peek();
        if (token != STRING && token != NUMBER && token != BOOLEAN) {
            throw new IllegalStateException("Expected a string but was " + token);
        }
        // Clears the cached token itself because three token codes are accepted here, while
        // expect() takes only one.
        peeked = -1;
        return peekedText;
    }

    public final boolean nextBoolean() throws IOException {
        expect(BOOLEAN);
        return Boolean.parseBoolean(peekedText);
    }

    public final double nextDouble() throws IOException {
        expect(NUMBER);
        return Double.parseDouble(peekedText);
    }

    public final void nextNull() throws IOException {
        expect(NULL);
    }

    private void expect(int token) throws IOException {
        int actual = peek();
        if (actual != token) {
            throw new IllegalStateException("Expected token " + token + " but was " + actual);
        }
        // Consumes the token; peekedText stays valid until the next peek scans.
        peeked = -1;
    }

    private void push(int context) {
        // When every slot is in use the stack doubles, from 32 to 64 entries the first time.
        if (depth == stack.length) {
            stack = Arrays.copyOf(stack, depth * 2);
        }
        stack[depth++] = context;
    }

    private int read() throws IOException {
        // A handed-back character is returned before any more input is read.
        if (pushedBack != -2) {
            int c = pushedBack;
            pushedBack = -2;
            return c;
        }
        return in.read();
    }

    private int nextNonWhitespace() throws IOException {
        int c = read();
        while (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
            c = read();
        }
        return c;
    }

    private String readString() throws IOException {
        StringBuilder text = new StringBuilder();
        while (true) {
            int c = read();
            if (c == -1) {
                throw syntaxError("Unterminated string");
            }
            if (c == '"') {
                return text.toString();
            }
            if (c != '\\') {
                text.append((char) c);
                continue;
            }
            c = read();
            switch (c) {
                case 'u':
                    char[] hex = new char[4];
                    for (int i = 0; i < 4; i++) {
                        int h = read();
                        if (h == -1) {
                            throw syntaxError("Unterminated escape sequence");
                        }
                        hex[i] = (char) h;
                    }
                    try {
                        text.append((char) Integer.parseInt(new String(hex), 16));
                    } catch (NumberFormatException e) {
                        throw syntaxError("Malformed escape sequence");
                    }
                    break;
                case 't':
                    text.append('\t');
                    break;
                case 'b':
                    text.append('\b');
                    break;
                case 'n':
                    text.append('\n');
                    break;
                case 'r':
                    text.append('\r');
                    break;
                case 'f':
                    text.append('\f');
                    break;
                case '"':
                case '\\':
                case '/':
                    text.append((char) c);
                    break;
                // Any other escaped character is refused.
                default:
                    throw syntaxError("Invalid escape sequence");
            }
        }
    }

    private MalformedJsonFailure syntaxError(String message) {
        return new MalformedJsonFailure(message);
    }
}
