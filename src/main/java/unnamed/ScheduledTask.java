package unnamed;

/** A job the library schedules and runs in the background. */
public interface ScheduledTask {
}
