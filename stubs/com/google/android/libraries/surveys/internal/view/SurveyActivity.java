// Stand-in for the survey library's activity
// com.google.android.libraries.surveys.internal.view.SurveyActivity.
package com.google.android.libraries.surveys.internal.view;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** The full-screen survey; at most one runs at a time. */
public class SurveyActivity extends Activity {
  private static WeakReference<SurveyActivity> running = new WeakReference<>(null);

  /** Ends the running survey, whichever activity asks. */
  public static void finishRunningSurvey(Activity activity) {
    SurveyActivity survey =
        activity instanceof SurveyActivity ? (SurveyActivity) activity : running.get();
    if (survey != null && !survey.isFinishing()) {
      survey.finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    running = new WeakReference<>(this);
  }

  @Override
  protected void onDestroy() {
    if (running.get() == this) {
      running = new WeakReference<>(null);
    }
    super.onDestroy();
  }
}
