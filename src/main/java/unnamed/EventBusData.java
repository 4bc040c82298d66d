package unnamed;

/** The events waiting to be dispatched to one subscriber. */
public interface EventBusData {
}
