package unnamed;

import android.app.Activity;

/** Records the screen the user is on, on the measurement client's thread. */
public final class SetScreenTask implements Runnable {
    private final MeasurementClient client;
    private final Activity activity;
    private final String screenName;
    private final String screenClass;

    public SetScreenTask(MeasurementClient client, Activity activity, String screenName, String screenClass) {
        this.client = client;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    public final void run() {
        // Without a class name the activity's own class name is used.
        client.setCurrentScreen(screenName, screenClass != null ? screenClass : activity.getClass().getCanonicalName());
    }
}
