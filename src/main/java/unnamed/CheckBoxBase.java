package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** The compat check box a layout's CheckBox becomes. */
public class CheckBoxBase extends CheckBox {
  public CheckBoxBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
