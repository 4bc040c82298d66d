package unnamed;

import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Facts about the running process read from /proc, for systems without a platform call.
 */
public final class ProcessStats {
    /** Kernel clock ticks per second, the unit of /proc start times. */
    private static final long TICKS_PER_SECOND = 100;

    private ProcessStats() {
    }

    /**
     * The process start time in elapsed-realtime milliseconds, or absent when /proc cannot be read.
     * Field 22 of /proc/self/stat is the start in ticks since boot; the name in field 2 may hold
     * spaces, so fields are counted after its closing parenthesis.
     */
    public static OptionalValue<Long> readStartTime() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"))) {
            String line = reader.readLine();
            if (line == null) {
                return OptionalValue.ofNullable(null);
            }
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            // fields[0] is field 3 of the line.
            long ticks = Long.parseLong(fields[22 - 3]);
            long startMs = ticks * 1000 / TICKS_PER_SECOND;
            return startMs <= SystemClock.elapsedRealtime() ? OptionalValue.of(startMs) : OptionalValue.ofNullable(null);
        } catch (IOException | RuntimeException e) {
            return OptionalValue.ofNullable(null);
        }
    }
}
