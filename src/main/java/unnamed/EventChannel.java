package unnamed;

/** Where events are posted to the bus. */
public interface EventChannel {
    void post(BusEvent event);
}
