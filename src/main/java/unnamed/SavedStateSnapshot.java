package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The script function "internal.registerCallback": registers a script function under an event
 * name, replacing one registered before under the same name.
 */
public final class SavedStateSnapshot extends NamedFunction {
    private final ValueStore store;
    private final Map<String, Value> callbacks = new HashMap<>();

    public SavedStateSnapshot(ValueStore store, byte[] unused1, byte[] unused2) {
        super("internal.registerCallback");
        this.store = store;
    }

    /** The callback registered under the event name, or null. */
    public Value callbackFor(String eventName) {
        return callbacks.get(eventName);
    }

    @Override
    public Value call(Evaluator evaluator, List<Value> args) {
        // Takes exactly two arguments: the event name and the callback function.
        ValueUtils.checkArgCount(name, 2, args);
        String eventName = evaluator.evaluate(args.get(0)).asString();
        Value callback = evaluator.evaluate(args.get(1));
        if (!(callback instanceof NamedFunction)) {
            throw new IllegalArgumentException("Invalid callback type");
        }
        callbacks.put(eventName, callback);
        return Value.UNDEFINED;
    }
}
