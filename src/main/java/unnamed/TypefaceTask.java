package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/** Sets a typeface on a text view, in the view's own message queue. */
public final class TypefaceTask implements Runnable {
  private final TextView textView;
  private final Typeface typeface;
  private final int style;

  public TypefaceTask(TextView textView, Typeface typeface, int style, int kind) {
    this.textView = textView;
    this.typeface = typeface;
    this.style = style;
  }

  @Override
  public void run() {
    textView.setTypeface(typeface, style);
  }
}
