package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The one survey controller of the process: the API key and trigger time of the latest request,
 * and the survey being shown with the callback that hears of it. At most one survey shows at a
 * time; {@link #SURVEY_SHOWING} says whether one does, and requests, presents and dismisses lock
 * on it.
 */
public final class SurveyController {
  public static final SurveyController INSTANCE = new SurveyController();
  public static final AtomicBoolean SURVEY_SHOWING = new AtomicBoolean(false);

  public String apiKey;
  public final SurveyClock clock = new SurveyClock();
  public long triggerTimeMillis;
  /** Survey data that arrived before this time is no longer shown. */
  public long oldestValidTriggerTime;
  public SurveyData surveyData;
  public SurveyEventCallback eventCallback;
  public String accountName = "";

  private SurveyController() {}

  public static void markSurveyShowing() {
    SURVEY_SHOWING.set(true);
  }

  /** Forgets the survey and callback of the present request. */
  public void resetState() {
    surveyData = null;
    eventCallback = null;
  }

  /** The shown survey has closed: another may be shown now. */
  public void surveyClosed() {
    synchronized (SURVEY_SHOWING) {
      SURVEY_SHOWING.set(false);
      resetState();
    }
  }

  /**
   * The layout of the prompt card for the survey: a row of scale points for a rating question
   * first, a column of choices otherwise. Null without questions.
   */
  public static Integer getPayloadResource(SurveyPayload payload) {
    if (payload == null || payload.questions.isEmpty()) {
      return null;
    }
    return payload.questions.get(0).type == SurveyQuestion.TYPE_RATING
        ? R.layout.survey_prompt_rating
        : R.layout.survey_prompt_choice;
  }

  /** Logs the outcome of a present request, when event logging is on. */
  public void recordPresentEvent(PresentSurveyEvent event, EventTimer timer, Activity activity) {
    if (!FlagChecker.flagEnabled(EventLoggingFlags.enabled(FlagChecker.context))) {
      return;
    }
    MessageBuilder logBuilder = SurveyLogEvent.DEFAULT_INSTANCE.createBuilder();
    SurveyLogEvent logEvent = (SurveyLogEvent) logBuilder.instance;
    logEvent.event = event;
    logEvent.eventCase = 4;
    SurveyEventLogger.getInstance()
        .log(
            (SurveyLogEvent) logBuilder.build(),
            timer.getStartTimeMillis(),
            timer.getElapsedMillis(),
            activity,
            TextUtils.isEmpty(accountName) ? null : accountName);
  }
}
