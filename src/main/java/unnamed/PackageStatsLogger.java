package unnamed;

/** The logger of the package storage statistics capture. */
public final class PackageStatsLogger {
    private PackageStatsLogger() {}

    public static final LogApi logger = LogApi.forName("com/google/android/libraries/performance/primes/metrics/storage/PackageStatsCapture");
}
