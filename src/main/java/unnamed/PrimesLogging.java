package unnamed;

/**
 * The logger of the Primes classes.
 */
public final class PrimesLogging {
    public static final FluentLogger logger = FluentLogger.forClassName("unnamed/PrimesLogging");

    private PrimesLogging() {
    }
}
