package unnamed;

/**
 * Turns an argument expression into its value.
 */
public interface Evaluator {
    Value evaluate(Value expression);
}
