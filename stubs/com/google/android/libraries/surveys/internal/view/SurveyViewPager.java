// Stand-in for the survey library's question pager
// com.google.android.libraries.surveys.internal.view.SurveyViewPager.
package com.google.android.libraries.surveys.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows a survey's question pages, one at a time: the first visible child is the current page.
 */
public final class SurveyViewPager extends FrameLayout {
  /** A question page. */
  public interface Page {
    /** The page is now the one shown, for the question with this id. */
    void onPageShown(String questionId);
  }

  public SurveyViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The page shown now, or null when no visible child is a page. */
  public final Page getCurrentPage() {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == VISIBLE && child instanceof Page) {
        return (Page) child;
      }
    }
    return null;
  }
}
