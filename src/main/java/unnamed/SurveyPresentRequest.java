package unnamed;

import android.accounts.Account;
import android.app.Activity;

/**
 * What a request to show a survey names: the activity and the container view the prompt goes in,
 * the survey, the account, the callback that hears of the survey's events, and optionally a
 * timeout and the prompt and completion styles.
 */
public final class SurveyPresentRequest {
  public final Activity activity;
  public final SurveyData surveyData;
  public int containerId;
  public Integer timeoutMillis;
  public SurveyEventCallback eventCallback;
  public Account account;
  public PromptStyle promptStyle;
  public CompletionStyle completionStyle;

  public SurveyPresentRequest(Activity activity, SurveyData surveyData) {
    this.activity = activity;
    this.surveyData = surveyData;
  }
}
