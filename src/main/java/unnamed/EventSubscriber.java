/*
 * Records each subscription as a type, executor and handler triple in a list that is guarded by
 * this object's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Keeps the handlers subscribed to each event type, with the executor each is called on. */
public final class EventSubscriber {
    private final List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Synchronized because ArrayList does not support concurrent adds; nothing checks for repeats,
     * so subscribing the same triple twice stores two entries.
     */
    public synchronized void subscribe(Class<?> type, Executor executor, AnalyticsEventHandler handler) {
        Checks.checkNotNull(type);
        Checks.checkNotNull(executor);
        Checks.checkNotNull(handler);
        subscriptions.add(new Subscription(type, executor, handler));
    }

    private static final class Subscription {
        final Class<?> type;
        final Executor executor;
        final AnalyticsEventHandler handler;

        Subscription(Class<?> type, Executor executor, AnalyticsEventHandler handler) {
            this.type = type;
            this.executor = executor;
            this.handler = handler;
        }
    }
}
