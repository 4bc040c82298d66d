package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits text at each occurrence of one character. Every part is kept, empty ones too, so text
 * with n delimiters gives n + 1 parts.
 */
public final class DelimitedSplitter {
  private final char delimiter;

  private DelimitedSplitter(char delimiter) {
    this.delimiter = delimiter;
  }

  public static DelimitedSplitter withDelimiter(char delimiter) {
    return new DelimitedSplitter(delimiter);
  }

  public Iterable<String> split(CharSequence text) {
    List<String> parts = new ArrayList<>();
    int start = 0;
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) == delimiter) {
        parts.add(text.subSequence(start, i).toString());
        start = i + 1;
      }
    }
    parts.add(text.subSequence(start, text.length()).toString());
    return parts;
  }
}
