package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/** The Material text view the Material theme makes for a layout's TextView. */
public class TextViewWrapper extends TextViewBase {
  public TextViewWrapper(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
