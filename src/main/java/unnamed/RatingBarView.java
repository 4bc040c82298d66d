package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/** The Material rating bar the Material theme makes for a layout's RatingBar. */
public class RatingBarView extends RatingBarBase {
  public RatingBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
