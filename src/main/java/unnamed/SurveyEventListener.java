package unnamed;

import io.flutter.plugin.common.MethodChannel.Result;

/**
 * Hears how one requestSurvey call ends, on the main thread, and answers Dart's call. A survey
 * found is kept under the call's surveyKey unless Dart cancelled the request meanwhile.
 */
public final class SurveyEventListener {
  private final HatsPlugin plugin;
  private final String surveyKey;
  private final Result result;

  public SurveyEventListener(HatsPlugin plugin, String surveyKey, Result result) {
    this.plugin = plugin;
    this.surveyKey = surveyKey;
    this.result = result;
  }

  /** The service served a survey with questions. */
  public void onSurveyReady(SurveyData surveyData) {
    if (!plugin.requestedSurveyKeys.remove(surveyKey)) {
      result.success("requestSurveyResultCancelled");
      return;
    }
    plugin.surveyDataByKey.put(surveyKey, surveyData);
    result.success("requestSurveyResultSurveyAvailable");
  }

  /** The service has no survey for the trigger. */
  public void onNoSurveyAvailable() {
    plugin.requestedSurveyKeys.remove(surveyKey);
    result.success("requestSurveyResultNoSurveyAvailable");
  }

  /** The request could not be made or was not answered. */
  public void onRequestFailed() {
    plugin.requestedSurveyKeys.remove(surveyKey);
    result.success("requestSurveyResultRequestFailed");
  }
}
