package unnamed;

/** The support-library twin of {@link SurveyFragment}, looked for by its tag on dismissal. */
public class SupportSurveyFragment extends SupportFragment {
  public static final String TAG = SupportSurveyFragment.class.getName();
}
