package unnamed;

import android.content.Context;

/** Sends survey events to the survey log source of Clearcut. */
public final class SurveyEventLogger {
  private static final String LOG_SOURCE = "SURVEYS";
  private static SurveyEventLogger instance;

  private SurveyEventLogger() {}

  public static synchronized SurveyEventLogger getInstance() {
    if (instance == null) {
      instance = new SurveyEventLogger();
    }
    return instance;
  }

  /** Logs the event under the account, if any, stamped with its start time and duration. */
  public void log(
      SurveyLogEvent event,
      long startTimeMillis,
      long elapsedMillis,
      Context context,
      String accountName) {
    MessageBuilder builder = SurveyLogEvent.DEFAULT_INSTANCE.createBuilder();
    builder.mergeFrom(event);
    SurveyLogEvent stamped = (SurveyLogEvent) builder.instance;
    stamped.startTimeMillis = startTimeMillis;
    stamped.elapsedMillis = elapsedMillis;
    new ClearcutLogger(context.getApplicationContext(), LOG_SOURCE, accountName)
        .newEvent(((SurveyLogEvent) builder.build()).toByteArray())
        .log();
  }
}
