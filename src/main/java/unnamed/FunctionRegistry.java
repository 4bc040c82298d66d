package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Built-in script functions by name, each made on first use. A scope sees its parent's functions
 * and may add its own.
 */
public final class FunctionRegistry {
    private final FunctionRegistry parent;
    private final Map<String, Callable<? extends NamedFunction>> factories = new HashMap<>();

    public FunctionRegistry() {
        this(null);
    }

    private FunctionRegistry(FunctionRegistry parent) {
        this.parent = parent;
    }

    public final void register(String name, Callable<? extends NamedFunction> factory) {
        factories.put(name, factory);
    }

    public final FunctionRegistry createScope() {
        return new FunctionRegistry(this);
    }
}
