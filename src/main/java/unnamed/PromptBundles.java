package unnamed;

import android.os.Bundle;

/** The arguments a prompt fragment is made with, and the keys they stand under. */
public final class PromptBundles {
  static final String TRIGGER_ID = "TriggerId";
  static final String SURVEY_PAYLOAD = "SurveyPayload";
  static final String SESSION_CONTEXT = "SessionContext";
  static final String ACCOUNT_NAME = "AccountName";
  static final String TRIGGER_TIME = "TriggerTimeMillis";
  static final String API_KEY = "ApiKey";
  static final String LAYOUT = "PromptLayout";
  static final String COMPLETION_STYLE = "CompletionStyle";
  static final String PROMPT_STYLE = "PromptStyle";

  private PromptBundles() {}

  /**
   * The messages go in encoded; the layout, when there is one, is the prompt card's; a style left
   * null is left out.
   */
  public static Bundle createArguments(
      String triggerId,
      SurveyPayload payload,
      SessionContext sessionContext,
      PromptParams params,
      Integer layout,
      CompletionStyle completionStyle,
      PromptStyle promptStyle) {
    Bundle arguments = new Bundle();
    arguments.putString(TRIGGER_ID, triggerId);
    arguments.putByteArray(SURVEY_PAYLOAD, payload.toByteArray());
    arguments.putByteArray(SESSION_CONTEXT, sessionContext.toByteArray());
    arguments.putString(ACCOUNT_NAME, params.accountName);
    arguments.putLong(TRIGGER_TIME, params.triggerTimeMillis);
    arguments.putString(API_KEY, params.apiKey);
    if (layout != null) {
      arguments.putInt(LAYOUT, layout);
    }
    if (completionStyle != null) {
      arguments.putString(COMPLETION_STYLE, completionStyle.name());
    }
    if (promptStyle != null) {
      arguments.putString(PROMPT_STYLE, promptStyle.name());
    }
    return arguments;
  }
}
