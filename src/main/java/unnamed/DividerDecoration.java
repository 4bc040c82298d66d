/*
 * Reads the theme's list divider once at construction. On each draw call it paints that divider as
 * a strip under every child of the parent, inset by the parent's horizontal padding.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the theme's list divider below every item of a vertical list.
 */
public final class DividerDecoration {
    private final Drawable divider;

    public DividerDecoration(Context context) {
        // The TypedArray is recycled right after index 0 is read. The drawable taken from it stays
        // in the field.
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = attrs.getDrawable(0);
        attrs.recycle();
    }

    public final void draw(Canvas canvas, ViewGroup parent) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        // With a parent width of 1080 and a padding of 32 on each side, the divider spans x 32 to
        // 1048. It sits at the child's bottom edge and is as tall as the drawable's intrinsic
        // height.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
