package unnamed;

import android.app.Fragment;

/**
 * A survey shown on a page of its own rather than on the prompt card. The prompt card here asks
 * every question itself, so such a page is only looked for, by its tag, when a survey is
 * dismissed.
 */
public class SurveyFragment extends Fragment {
  public static final String TAG = SurveyFragment.class.getName();
}
