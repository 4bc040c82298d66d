package unnamed;

/** Names one served survey: the trigger it answered, the service's session and the survey. */
public final class SurveyMetadata {
  public final String triggerId;
  public final String sessionId;
  public final String surveyId;

  public SurveyMetadata(String triggerId, String sessionId, String surveyId) {
    this.triggerId = triggerId;
    this.sessionId = sessionId;
    this.surveyId = surveyId;
  }
}
