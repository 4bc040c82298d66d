package unnamed;

import android.view.View;

/** View queries and changes, named as the views' callers use them. */
public final class ViewHelper {
  private ViewHelper() {}

  public static boolean isAttachedToWindow(View view) {
    return view.isAttachedToWindow();
  }

  /** Whether the view's padding was set by start and end rather than left and right. */
  public static boolean isPaddingRelative(View view) {
    return view.isPaddingRelative();
  }

  public static int getPaddingStart(View view) {
    return view.getPaddingStart();
  }

  public static int getPaddingEnd(View view) {
    return view.getPaddingEnd();
  }

  public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
    view.setPaddingRelative(start, top, end, bottom);
  }
}
