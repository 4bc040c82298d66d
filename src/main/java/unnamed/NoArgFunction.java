package unnamed;

/** A function of no arguments that gives an R. */
public interface NoArgFunction<R> {
}
