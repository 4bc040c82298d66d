package unnamed;

/** The logger of the package storage statistics capture. */
public final class PackageStatsLogger {
    private PackageStatsLogger() {}

    public static final Logger2 logger = Logger2.forName("com/google/android/libraries/performance/primes/metrics/storage/PackageStatsCapture");
}
