/*
 * Implements a three-argument script function that evaluates an event name, a numeric timestamp
 * and an optional parameter object, then appends a LoggedEvent to the shared EventBatch and
 * returns undefined.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventLogger extends NamedFunction {
    private final EventBatch eventLog;

    public EventLogger(EventBatch eventLog) {
        super("internal.eventLogger");
        this.eventLog = eventLog;
    }

    @Override
    public final Value call(Evaluator evaluator, List<Value> list) {
        ValueUtils.checkArgCount(name, 3, list);
        String eventName = evaluator.evaluate(list.get(0)).asString();
        long timestamp = (long) ValueUtils.truncate(evaluator.evaluate(list.get(1)).asNumber());
        Value params = evaluator.evaluate(list.get(2));
        // A third argument that is not an ObjectValue, undefined included, gives an empty
        // parameter map instead of an error.
        Map paramMap = params instanceof ObjectValue ? ValueUtils.toMap((ObjectValue) params) : new HashMap();
        eventLog.events.add(new LoggedEvent(eventName, timestamp, paramMap));
        return Value.UNDEFINED;
    }
}
