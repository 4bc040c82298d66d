/*
 * Cuts text at each occurrence of a fixed separator string and keeps the trimmed, non-empty pieces
 * in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Splits text at a separator, dropping surrounding spaces and empty parts. */
final class TextSplitter {
    private final String separator;

    private TextSplitter(String separator) {
        this.separator = separator;
    }

    static TextSplitter on(String separator) {
        return new TextSplitter(separator);
    }

    List<String> split(String text) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        // Looping while start equals the length also takes the piece after a trailing separator.
        // For example, "a," split on "," gives "a"; then start 2 yields "", which is dropped; then
        // start 3 ends the loop.
        while (start <= text.length()) {
            int end = text.indexOf(separator, start);
            if (end < 0) {
                end = text.length();
            }
            String part = text.substring(start, end).trim();
            if (!part.isEmpty()) {
                parts.add(part);
            }
            start = end + separator.length();
        }
        return parts;
    }
}
