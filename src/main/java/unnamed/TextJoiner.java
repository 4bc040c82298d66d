package unnamed;

import java.util.Iterator;

/** Joins the string forms of parts with a separator between each two. */
public final class TextJoiner {
    private final String separator;

    private TextJoiner(String separator) {
        this.separator = separator;
    }

    public static TextJoiner ofChar(char separator) {
        return new TextJoiner(String.valueOf(separator));
    }

    /** An empty string for no parts; a null part throws NullPointerException. */
    public String joinIterable(Iterable<?> parts) {
        StringBuilder joined = new StringBuilder();
        Iterator<?> iterator = parts.iterator();
        while (iterator.hasNext()) {
            Object part = iterator.next();
            if (part == null) {
                throw new NullPointerException();
            }
            joined.append(part);
            if (iterator.hasNext()) {
                joined.append(separator);
            }
        }
        return joined.toString();
    }
}
