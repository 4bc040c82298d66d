package unnamed;

import java.util.List;

/** The library's scheduled tasks, looked up by the job that runs them. */
public final class TaskRegistry {
  public final List<ScheduledTask> tasks;
  final NotificationRenderer renderer;
  final EventReporter eventReporter;

  TaskRegistry(List<ScheduledTask> tasks, NotificationRenderer renderer, EventReporter eventReporter,
      byte[] unused) {
    this.tasks = tasks;
    this.renderer = renderer;
    this.eventReporter = eventReporter;
  }
}
