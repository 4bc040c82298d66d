package unnamed;

import android.graphics.Typeface;

/** A font family made of font files in the app's resources, one per weight and slant. */
public final class FileFontFamily extends FontFamilyEntry {
  /** One font file of the family. */
  public static final class Entry {
    public final String fileName;
    public final int weight;
    public final boolean italic;
    public final int resourceId;

    public Entry(String fileName, int weight, boolean italic, int resourceId) {
      this.fileName = fileName;
      this.weight = weight;
      this.italic = italic;
      this.resourceId = resourceId;
    }
  }

  public final Entry[] entries;

  public FileFontFamily(Entry[] entries) {
    this.entries = entries;
  }

  /**
   * The entry nearest the style: weight 700 for bold, else 400, and the slant it asks for; a
   * wrong slant counts less than a weight step. Null for an empty family.
   */
  public Entry bestMatch(int style) {
    int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
    boolean italic = (style & Typeface.ITALIC) != 0;
    Entry best = null;
    int bestScore = Integer.MAX_VALUE;
    for (Entry entry : entries) {
      int score = Math.abs(entry.weight - weight) * 2 + (entry.italic == italic ? 0 : 1);
      if (score < bestScore) {
        best = entry;
        bestScore = score;
      }
    }
    return best;
  }
}
