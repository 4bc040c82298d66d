package unnamed;

/**
 * Shows a triggered survey after its delay (kind 5): once run, it posts the survey's show step
 * to the controller's handler, delayed by the given milliseconds.
 */
public final class DelayedRunnable implements Runnable {
    private final NetworkCaller controller;
    private final long delayMillis;
    private final SurveyResponse response;
    private final int kind;

    public DelayedRunnable(NetworkCaller controller, long delayMillis, SurveyResponse response, int kind) {
        this.controller = controller;
        this.delayMillis = delayMillis;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                controller.handler.postDelayed(new TaskRunnable4(controller, response, 7), delayMillis);
                return;
        }
    }
}
