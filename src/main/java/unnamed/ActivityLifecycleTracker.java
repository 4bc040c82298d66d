/*
 * Counts activities between start and stop to tell whether the app is in view. Each start raises
 * the count and each stop lowers it, all under the instance lock, so isAppInForeground is true
 * while at least one activity is started. The other lifecycle callbacks do nothing, and the other
 * constructor arguments are only stored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Set;

/** Counts the app's started activities, so the library knows whether the app is in view. */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
  final NotificationRenderer renderer;
  final Object accounts;
  final ConfigStore configStore;
  final Object messageReceiver;
  final Set listeners;
  /**
   * Example: A starts (1), B starts (2), A stops (1) still reads as foreground; B stops (0) reads
   * as background.
   */
  private int startedActivities;

  ActivityLifecycleTracker(NotificationRenderer renderer, Object accounts, ConfigStore configStore,
      Object messageReceiver, Set listeners) {
    this.renderer = renderer;
    this.accounts = accounts;
    this.configStore = configStore;
    this.messageReceiver = messageReceiver;
    this.listeners = listeners;
  }

  public synchronized boolean isAppInForeground() {
    return startedActivities > 0;
  }

  @Override
  public synchronized void onActivityStarted(Activity activity) {
    startedActivities++;
  }

  @Override
  public synchronized void onActivityStopped(Activity activity) {
    // The count never drops below zero, so a stop with no matching start does not make a later
    // start read as background.
    if (startedActivities > 0) {
      startedActivities--;
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}
}
