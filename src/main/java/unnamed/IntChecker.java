package unnamed;

/** Tells whether a number is one of an enum's numbers. */
public interface IntChecker {
    boolean accepts(int number);
}
