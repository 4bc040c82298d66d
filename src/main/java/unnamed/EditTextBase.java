package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The compat edit text a layout's EditText becomes. */
public class EditTextBase extends EditText {
  public EditTextBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
