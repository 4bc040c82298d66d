package unnamed;

/** Runs the dispatch of waiting events to their subscriber. */
public interface EventBusExecutor {
    void dispatch(EventBusData data);
}
