// Stand-in for the support library's android.support.v7.app.AppCompatViewInflater, which makes
// the compat subclass of each framework widget a layout names.
package android.support.v7.app;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ButtonBase;
import unnamed.CheckBoxBase;
import unnamed.EditTextBase;
import unnamed.RatingBarBase;
import unnamed.TextViewBase;

/** Makes the compat widgets; a theme's inflater subclass may make its own kinds instead. */
public class AppCompatViewInflater {
    /** A text view. */
    public TextViewBase createTextView(Context context, AttributeSet attrs) {
        return new TextViewBase(context, attrs);
    }

    /** A button. */
    public ButtonBase createButton(Context context, AttributeSet attrs) {
        return new ButtonBase(context, attrs);
    }

    /** A check box. */
    public CheckBoxBase createCheckBox(Context context, AttributeSet attrs) {
        return new CheckBoxBase(context, attrs);
    }

    /** An edit text. */
    public EditTextBase createEditText(Context context, AttributeSet attrs) {
        return new EditTextBase(context, attrs);
    }

    /** A rating bar. */
    public RatingBarBase createRatingBar(Context context, AttributeSet attrs) {
        return new RatingBarBase(context, attrs);
    }
}
