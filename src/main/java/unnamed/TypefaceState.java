package unnamed;

import android.graphics.Typeface;

/**
 * A text view's wait for a font: while active, a font that arrives becomes typeface and is set on
 * the view in the given style.
 */
public final class TypefaceState {
  public boolean active;
  public Typeface typeface;
  public int style;
}
