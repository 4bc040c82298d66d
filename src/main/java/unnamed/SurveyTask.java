package unnamed;

/** Sends one survey request off the main thread. kind 5 is a trigger request. */
public final class SurveyTask implements Runnable {
  private final NetworkCaller networkCaller;
  private final TriggerRequestEnvelope request;
  private final EventTimer timer;

  public SurveyTask(NetworkCaller networkCaller, TriggerRequestEnvelope request, EventTimer timer, int kind) {
    this.networkCaller = networkCaller;
    this.request = request;
    this.timer = timer;
  }

  @Override
  public void run() {
    networkCaller.sendTriggerRequest(request, timer);
  }
}
