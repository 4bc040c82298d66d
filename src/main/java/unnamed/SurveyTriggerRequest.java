package unnamed;

import android.accounts.Account;
import android.content.Context;

/** What a request for a survey names: the trigger, the API key, the account and who hears back. */
public final class SurveyTriggerRequest {
  public final Context context;
  public final String triggerId;
  public String apiKey;
  public Account account;
  public SurveyEventListener eventListener;

  public SurveyTriggerRequest(Context context, String triggerId) {
    this.context = context;
    this.triggerId = triggerId;
  }
}
