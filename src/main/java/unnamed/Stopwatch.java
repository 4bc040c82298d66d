/*
 * Measures the milliseconds between mark and elapsedMillis using System.nanoTime. A running value
 * other than -1 makes the next read return 0, so a stopwatch can start from a fixed zero reading.
 * The byte-array constructor leaves both fields at 0 instead of -1.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class Stopwatch
{
    // -1 means "read the real clock"; any other value makes the next read return 0 once
    public long running;
    public long markNanos;
    
    /**
     * checkState rejects a call before mark; for example, a mark at 1000000000 ns and a read at
     * 1250000000 ns give 250 ms.
     */
    public final long elapsedMillis() {
        boolean marked;
        if (this.markNanos != -1L) {
            marked = true;
        }
        else {
            marked = false;
        }
        PreferencesHelper.checkState(marked);
        return TimeUnit.NANOSECONDS.toMillis(this.readNanos() - this.markNanos);
    }
    
    public final long readNanos() {
        if (this.running == -1L) {
            return System.nanoTime();
        }
        this.running = -1L;
        return 0L;
    }
    
    public final void mark() {
        this.markNanos = this.readNanos();
    }
    
    public Stopwatch() {
        this.running = -1L;
        this.markNanos = -1L;
    }

    /**
     * Both fields stay 0 here, so the first readNanos returns 0 and elapsedMillis passes its check
     * even before mark.
     */
    public Stopwatch(final byte[] unused) {
    }
}
