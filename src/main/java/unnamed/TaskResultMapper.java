package unnamed;

/**
 * Turns the result of a finished wallet call into the value its task completes with. The calls
 * already answer with that value: kind 0, a client token, its bytes; kind 2, web payment data,
 * the data itself.
 */
public final class TaskResultMapper implements Function<Object, Object> {
    public TaskResultMapper(int kind) {}

    @Override
    public final Object apply(Object result) {
        return result;
    }
}
