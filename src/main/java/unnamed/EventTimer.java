package unnamed;

import android.os.SystemClock;

/**
 * Times one survey event: the wall-clock time it began, for the log, and the time since then,
 * measured on the monotonic clock so that clock changes do not skew it.
 */
public final class EventTimer {
  private final long startTimeMillis;
  private final long startElapsedMillis;

  private EventTimer(long startTimeMillis, long startElapsedMillis) {
    this.startTimeMillis = startTimeMillis;
    this.startElapsedMillis = startElapsedMillis;
  }

  public static EventTimer start() {
    return new EventTimer(System.currentTimeMillis(), SystemClock.elapsedRealtime());
  }

  public long getStartTimeMillis() {
    return startTimeMillis;
  }

  public long getElapsedMillis() {
    return SystemClock.elapsedRealtime() - startElapsedMillis;
  }
}
