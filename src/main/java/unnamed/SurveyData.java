package unnamed;

/**
 * A survey the service served for a trigger, kept until it is shown. timestamp is when it arrived.
 * Without a survey, payload has no questions and noSurveyReason and backendErrors may say why.
 */
public final class SurveyData {
  public final String triggerId;
  public final String surveyId;
  public final SurveyPayload payload;
  public final SessionContext sessionContext;
  public final long timestamp;
  public final String noSurveyReason;
  public final ReadOnlyList<String> backendErrors;

  public SurveyData(String triggerId, TriggerResponse response, long timestamp) {
    this.triggerId = triggerId;
    this.surveyId = response.surveyId;
    this.payload = response.payload;
    this.sessionContext = response.session == null ? SessionContext.DEFAULT_INSTANCE : response.session;
    this.timestamp = timestamp;
    this.noSurveyReason = response.noSurveyReason;
    this.backendErrors = ReadOnlyList.of(response.backendErrors.toArray(new String[0]));
  }

  public String getSessionId() {
    return sessionContext.sessionId;
  }

  /** Whether there is a survey to show: a payload with at least one question. */
  public boolean hasQuestions() {
    return payload != null && !payload.questions.isEmpty();
  }

  public SurveyMetadata getSurveyMetadata() {
    return new SurveyMetadata(triggerId, getSessionId(), surveyId);
  }
}
