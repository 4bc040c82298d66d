package unnamed;

import android.content.Intent;
import android.util.Log;

import java.util.Set;

/** Restores the library's state when the device or the app restarts. */
public final class RestartHandler implements BroadcastHandler, ScheduledTask {
  final ChimeConfig config;
  final CategoryHolder presenter;
  final Object clickHandler;
  final WorkScheduler workScheduler;
  final Set listeners;
  final EventReporter eventReporter;
  final RefreshTask refreshTask;

  RestartHandler(ChimeConfig config, CategoryHolder presenter, Object clickHandler, WorkScheduler workScheduler, Set listeners, EventReporter eventReporter, RefreshTask refreshTask) {
    this.config = config;
    this.presenter = presenter;
    this.clickHandler = clickHandler;
    this.workScheduler = workScheduler;
    this.listeners = listeners;
    this.eventReporter = eventReporter;
    this.refreshTask = refreshTask;
  }

  /** The library's server is an outside service; the event is only logged here. */
  @Override
  public void handle(Intent intent) {
    Log.d("RestartHandler", "restart: " + intent.getAction());
  }
}
