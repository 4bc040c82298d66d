package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/** The Material check box the Material theme makes for a layout's CheckBox. */
public class CheckBoxView extends CheckBoxBase {
  public CheckBoxView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
