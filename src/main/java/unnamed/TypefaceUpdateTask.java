package unnamed;

import android.graphics.Typeface;

/** Hands a loaded typeface to the text view's applier, on the main thread. */
public final class TypefaceUpdateTask implements Runnable {
  private final TypefaceApplier applier;
  private final Typeface typeface;

  public TypefaceUpdateTask(TypefaceApplier applier, Typeface typeface, int kind) {
    this.applier = applier;
    this.typeface = typeface;
  }

  @Override
  public void run() {
    applier.applyTypeface(typeface);
  }
}
