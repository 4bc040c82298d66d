package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** The compat rating bar a layout's RatingBar becomes. */
public class RatingBarBase extends RatingBar {
  public RatingBarBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
