// Stand-in for the Material Components class
// com.google.android.material.behavior.SwipeDismissBehavior.
package com.google.android.material.behavior;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Lets the user swipe a child of a CoordinatorLayout away. The child fades from fully opaque at
 * {@link #alphaStartSwipeDistance} of its width dragged to transparent at {@link #alphaEndSwipeDistance}.
 */
public class SwipeDismissBehavior<V extends View> {
  /** Which way the child may be swiped: 0 either way, 1 start to end, 2 end to start. */
  public int swipeDirection = 2;
  /** Fraction of the width dragged at which the fade starts. */
  public float alphaStartSwipeDistance = 0.0f;
  /** Fraction of the width dragged at which the child is fully faded. */
  public float alphaEndSwipeDistance = 0.5f;

  /** The value clamped to [0, 1]. */
  public static float clamp(float value) {
    return Math.min(Math.max(0.0f, value), 1.0f);
  }

  /**
   * Whether the layout should take the touch stream from the child. The stand-in drags nothing,
   * so it never does.
   */
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    return false;
  }

  /** Whether the view may be swiped away. */
  public boolean canSwipeDismissView(View view) {
    return true;
  }
}
