package unnamed;

/**
 * Lets a shared wake lock go at its deadline (kind 6): every hold ends, the counts are cleared
 * and the platform lock is released.
 */
public final class WakeLockRelease implements Runnable {
    private final WakeLockManager manager;
    private final int kind;

    public WakeLockRelease(WakeLockManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                synchronized (manager.lock) {
                    manager.heldCount = 0;
                    manager.counters.clear();
                    manager.releaseDeadline = 0L;
                    manager.pendingRelease = null;
                    manager.updateState();
                }
                return;
        }
    }
}
