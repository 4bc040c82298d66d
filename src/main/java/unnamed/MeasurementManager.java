package unnamed;

/** The analytics core that logs events. Implemented by the analytics core. */
public interface MeasurementManager {
    EventFactory getEventFactory();

    /** The clock events are stamped with. */
    Object getClock();

    void logEvent(EventData event, String origin);
}
