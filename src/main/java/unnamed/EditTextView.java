package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/** The Material edit text the Material theme makes for a layout's EditText. */
public class EditTextView extends EditTextBase {
  public EditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
