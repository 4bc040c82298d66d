package unnamed;

/** The system clock, shared. */
public final class SystemTimeSource {
    private SystemTimeSource() {}

    public static final TimeSource INSTANCE = new TimeSource();
}
