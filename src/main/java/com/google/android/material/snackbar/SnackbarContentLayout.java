/*
 * Snackbar content row holding a message TextView and an action Button, both looked up after
 * inflation. onMeasure caps the width at maxWidth, then switches between a horizontal row and a
 * vertical stack with matching message padding. It re-measures only when that layout actually
 * changed.
 */
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;

import unnamed.ViewHelper;

public class SnackbarContentLayout extends LinearLayout {
	public TextView messageView;
	public Button actionView;
	public int maxWidth;
	public int maxInlineActionWidth;

	public SnackbarContentLayout(Context context) {
		this(context, null);
	}

	/**
	 * Returns true when the orientation or the message's vertical padding changed. The message's
	 * start/end (or left/right) padding is kept as it was.
	 */
	private boolean updateViewPadding(int orientation, int top, int bottom) {
		boolean paddingChanged = false;
		if (orientation != getOrientation()) {
			setOrientation(orientation);
			paddingChanged = true;
		}
		if (this.messageView.getPaddingTop() != top || this.messageView.getPaddingBottom() != bottom) {
			View messageView = this.messageView;
			if (ViewHelper.isPaddingRelative(messageView)) {
				ViewHelper.setPaddingRelative(messageView, ViewHelper.getPaddingStart(messageView), top, ViewHelper.getPaddingEnd(messageView), bottom);
				paddingChanged = true;
			} else {
				messageView.setPadding(messageView.getPaddingLeft(), top, messageView.getPaddingRight(), bottom);
				paddingChanged = true;
			}
		}
		return paddingChanged;
	}

	@Override
	protected final void onFinishInflate() {
		super.onFinishInflate();
		this.messageView = (TextView) findViewById(R.id.snackbar_text);
		this.actionView = (Button) findViewById(R.id.snackbar_action);
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (this.maxWidth > 0) {
			int measuredWidth = getMeasuredWidth();
			int maxWidth = this.maxWidth;
			if (measuredWidth > maxWidth) {
				// 1073741824 is MeasureSpec.EXACTLY, so a first pass that came out too wide is
				// redone at exactly maxWidth.
				widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, 1073741824);
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		}
		int largePadding = getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical_2lines);
		int smallPadding = getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical);
		int lineCount = this.messageView.getLayout()
				.getLineCount();
		// Stacks vertically only when the message wraps and the action is wider than
		// maxInlineActionWidth. For example, 2 lines and a 300px action against a 200px limit
		// gives top padding large and bottom padding large minus small.
		if (lineCount > 1 && maxInlineActionWidth > 0 && actionView.getMeasuredWidth() > maxInlineActionWidth) {
			if (!updateViewPadding(1, largePadding, largePadding - smallPadding)) {
				return;
			}
		} else {
			// A single line gets small padding top and bottom, while a wrapped message with an
			// inline action gets large padding on both.
			if (lineCount <= 1) {
				largePadding = smallPadding;
			}
			if (!updateViewPadding(0, largePadding, largePadding)) {
				return;
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public SnackbarContentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
