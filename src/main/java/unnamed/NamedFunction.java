package unnamed;

import java.util.List;

/**
 * A built-in function of the script language, known under its name.
 */
public abstract class NamedFunction implements Value {
    protected final String name;

    protected NamedFunction(String name) {
        this.name = name;
    }

    public abstract Value call(Evaluator evaluator, List<Value> args);

    @Override
    public final String asString() {
        return "function " + name + "() { [native code] }";
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }
}
