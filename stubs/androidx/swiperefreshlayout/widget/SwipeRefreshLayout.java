// Stand-in for the AndroidX layout androidx.swiperefreshlayout.widget.SwipeRefreshLayout.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import unnamed.RefreshListener;

/**
 * Holds a scrolling view and shows a spinner at its top while refreshing. Pulling down from the
 * top of the content, far enough, starts a refresh: the spinner shows and {@link #refreshListener} is told.
 */
public class SwipeRefreshLayout extends FrameLayout {
  /** Told when the user pulls to refresh. */
  public RefreshListener refreshListener;

  private final ProgressBar spinner;
  private final int touchSlop;
  private final float pullDistance;
  private boolean refreshing;
  private boolean dragging;
  private float downY;

  public SwipeRefreshLayout(Context context) {
    this(context, null);
  }

  public SwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    pullDistance = 64 * context.getResources().getDisplayMetrics().density;
    spinner = new ProgressBar(context);
    spinner.setIndeterminate(true);
    spinner.setVisibility(GONE);
    addView(spinner, new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.TOP | Gravity.CENTER_HORIZONTAL));
  }

  /** Shows or hides the spinner. It does not tell the listener. */
  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
    spinner.setVisibility(refreshing ? VISIBLE : GONE);
    if (refreshing) {
      spinner.bringToFront();
    }
  }

  /** The content view: the first child that is not the spinner. */
  private View content() {
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) != spinner) {
        return getChildAt(i);
      }
    }
    return null;
  }

  private boolean canPull() {
    View content = content();
    return isEnabled() && !refreshing && (content == null || !content.canScrollVertically(-1));
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && canPull() && event.getY() - downY > touchSlop) {
          dragging = true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        return canPull();
      case MotionEvent.ACTION_MOVE:
        if (!dragging && canPull() && event.getY() - downY > touchSlop) {
          dragging = true;
        }
        return true;
      case MotionEvent.ACTION_UP:
        if (dragging && event.getY() - downY > pullDistance && canPull()) {
          setRefreshing(true);
          if (refreshListener != null) {
            refreshListener.restartLoader();
          }
        }
        dragging = false;
        return true;
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        return true;
      default:
        return dragging;
    }
  }
}
