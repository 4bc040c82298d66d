package unnamed;

/**
 * Sends one survey request off the main thread: kind 5 a trigger request, kind 4 an event of a
 * shown survey (an answer, say).
 */
public final class SurveyTask implements Runnable {
  private final NetworkCaller networkCaller;
  private final Object request;
  private final EventTimer timer;
  private final int kind;

  public SurveyTask(NetworkCaller networkCaller, TriggerRequestEnvelope request, EventTimer timer, int kind) {
    this.networkCaller = networkCaller;
    this.request = request;
    this.timer = timer;
    this.kind = kind;
  }

  /** logContext names the thread that made the request; it only tells where a failure began. */
  public SurveyTask(
      NetworkCaller networkCaller, RecordEventRequest request, SurveyLogContext logContext, int kind) {
    this.networkCaller = networkCaller;
    this.request = request;
    this.timer = null;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 4) {
      networkCaller.sendRecordEvent((RecordEventRequest) request);
    } else {
      networkCaller.sendTriggerRequest((TriggerRequestEnvelope) request, timer);
    }
  }
}
