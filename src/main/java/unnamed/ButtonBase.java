package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The compat button a layout's Button becomes. */
public class ButtonBase extends Button {
  public ButtonBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
