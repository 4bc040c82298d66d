package unnamed;

/**
 * One operation of a back-stack transaction, with the animations it runs.
 */
public final class BackStackOp {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
}
