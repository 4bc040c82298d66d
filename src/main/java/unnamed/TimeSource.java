package unnamed;

import android.os.SystemClock;

/** The library's clock. */
public final class TimeSource {
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  /** Milliseconds since boot, unaffected by changes to the wall clock. */
  public long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }
}
