package unnamed;

import android.graphics.Typeface;

/** Passes a typeface loaded for a text view on to the view's applier. */
public final class TypefaceCallbackAdapter {
  private final TypefaceApplier applier;

  public TypefaceCallbackAdapter(TypefaceApplier applier) {
    this.applier = applier;
  }

  public void onTypefaceRetrieved(Typeface typeface) {
    applier.applyTypeface(typeface);
  }
}
