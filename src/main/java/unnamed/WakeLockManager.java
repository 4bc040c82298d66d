package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A partial wake lock shared by several holders: taken on the first hold, counted per reason,
 * and let go by a release scheduled for the latest deadline. Fields are guarded by lock.
 */
public final class WakeLockManager {
    /** The longest a hold lasts, in milliseconds. */
    public static long defaultTimeout = 60000L;

    public final Object lock = new Object();
    public final PowerManager.WakeLock wakeLock;
    public final AtomicInteger acquireCount = new AtomicInteger();
    public final Map<String, LockCounter> counters = new HashMap<>();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public boolean referenceCounted;
    public TimeSource clock;
    public int heldCount;
    public long totalAcquires;
    /** Elapsed time at which the lock is let go; 0 while not held. */
    public long releaseDeadline;
    public Future pendingRelease;

    public WakeLockManager(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:messaging");
        this.wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        return heldCount > 0;
    }

    /** Brings the platform lock in line with the holds: released once none is left. */
    public void updateState() {
        if (heldCount == 0 && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
