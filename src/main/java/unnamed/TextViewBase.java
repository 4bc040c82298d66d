package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The compat text view a layout's TextView becomes. */
public class TextViewBase extends TextView {
  public TextViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
