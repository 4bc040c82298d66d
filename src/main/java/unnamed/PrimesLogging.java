package unnamed;

/**
 * The logger of the Primes classes.
 */
public final class PrimesLogging {
    public static final Logger2 logger = Logger2.forClassName("unnamed/PrimesLogging");

    private PrimesLogging() {
    }
}
