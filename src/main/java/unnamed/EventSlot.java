package unnamed;

/** Holds the one event a provider gives; it may be set once. */
public final class EventSlot {
    /** The value of a slot not yet set. */
    public static final Object UNSET = new Object();

    public Object value = UNSET;
}
