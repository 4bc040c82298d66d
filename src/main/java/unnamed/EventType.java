package unnamed;

/**
 * Kind of a recorded Primes event; the ordinal is what the events table stores in its type column.
 */
public enum EventType {
    TIMER("Timer"),
    MEMORY("Memory"),
    STARTUP("Startup"),
    CRASH("Crash");

    /** Shown in the events screen's filter. */
    public final String label;

    EventType(String label) {
        this.label = label;
    }
}
