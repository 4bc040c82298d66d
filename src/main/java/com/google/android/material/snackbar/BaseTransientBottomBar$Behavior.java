/*
 * Swipe-to-dismiss behavior for the transient bottom bar that also controls its auto-hide timeout.
 * A touch-down inside the bar pauses the timeout of the record in swipeListener, and an up or
 * cancel restores it. Every event still reaches the base swipe handling.
 */
package com.google.android.material.snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import unnamed.CategoryHolder;
import unnamed.SnackbarRecord;
import unnamed.SwipeableView;
import unnamed.SnackbarManager;

public class BaseTransientBottomBar$Behavior extends SwipeDismissBehavior<View> {
	public final CategoryHolder swipeListener;

	public BaseTransientBottomBar$Behavior() {
		swipeListener = new CategoryHolder(this);
	}

	@Override
	public final boolean onInterceptTouchEvent(CoordinatorLayout layout, View summaryView, MotionEvent event) {
		CategoryHolder swipeListener = this.swipeListener;

		switch (event.getActionMasked()) {
			// Action codes 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL. A down outside
			// the bar's bounds leaves the timeout running.
			case 0:
				if (layout.isPointInChildBounds(summaryView, (int) event.getX(), (int) event.getY())) {
					SnackbarManager.getInstance()
							.pauseTimeout((SnackbarRecord) swipeListener.value);
				}
				break;
			case 1:
			case 3:
				SnackbarManager.getInstance()
						.restoreTimeoutIfPaused((SnackbarRecord) swipeListener.value);
				break;
		}

		return super.onInterceptTouchEvent(layout, summaryView, event);
	}

	@Override
	public final boolean canSwipeDismissView(View view) {
		// Only SwipeableView children can be swiped away; any other view is never dismissable by
		// this behavior.
		return view instanceof SwipeableView;
	}
}
