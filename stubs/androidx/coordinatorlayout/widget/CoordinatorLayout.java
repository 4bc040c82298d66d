// Stand-in for the AndroidX layout androidx.coordinatorlayout.widget.CoordinatorLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Lays out its children by their gravity, one over another, as a FrameLayout does. */
public class CoordinatorLayout extends FrameLayout {
  public CoordinatorLayout(Context context) {
    super(context);
  }

  public CoordinatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Whether the point, in this layout's coordinates, falls inside the view, which may be any
   * descendant.
   */
  public boolean isPointInChildBounds(View child, int x, int y) {
    Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
    offsetDescendantRectToMyCoords(child, rect);
    return rect.contains(x, y);
  }
}
