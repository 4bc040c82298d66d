package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the events of one shown survey to Dart on the survey channel, each with the surveyKey
 * Dart presented it under.
 */
public final class SurveyEventCallback {
  private final HatsPlugin plugin;
  private final String surveyKey;

  public SurveyEventCallback(HatsPlugin plugin, String surveyKey) {
    this.plugin = plugin;
    this.surveyKey = surveyKey;
  }

  /** The survey's prompt is on screen. */
  public void onSurveyPrompted(SurveyMetadata metadata) {
    send("HatsService.onSurveyPrompted", arguments(metadata));
  }

  /** The user answered a question with the answer at answerIndex. */
  public void onSurveyAnswered(
      SurveyMetadata metadata, String questionId, int answerIndex, String answer) {
    Map<String, Object> arguments = arguments(metadata);
    arguments.put("questionId", questionId);
    arguments.put("answerIndex", answerIndex);
    arguments.put("answer", answer);
    send("HatsService.onSurveyAnswered", arguments);
  }

  /** The survey is off screen, answered, closed by the user or dismissed by the app. */
  public void onSurveyClosed(SurveyMetadata metadata) {
    send("HatsService.onSurveyClosed", arguments(metadata));
  }

  private Map<String, Object> arguments(SurveyMetadata metadata) {
    Map<String, Object> arguments = new HashMap<>();
    arguments.put("surveyKey", surveyKey);
    arguments.put("triggerId", metadata.triggerId);
    arguments.put("sessionId", metadata.sessionId);
    arguments.put("surveyId", metadata.surveyId);
    return arguments;
  }

  /** Nothing is sent once the plugin has left the engine. */
  private void send(String method, Object arguments) {
    if (plugin.methodChannel != null) {
      plugin.methodChannel.invokeMethod(method, arguments);
    }
  }
}
