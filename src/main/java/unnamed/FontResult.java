package unnamed;

import android.graphics.Typeface;

/**
 * The outcome of a font load: the typeface, or a failure code (-1 provider not found, -2 wrong
 * provider certificate, -3 load failed or timed out, 1 no such font, 2 font file failed).
 */
public final class FontResult {
  public final Typeface typeface;
  public final int result;

  public FontResult(Typeface typeface) {
    this.typeface = typeface;
    this.result = 0;
  }

  public FontResult(int result) {
    this.typeface = null;
    this.result = result;
  }
}
