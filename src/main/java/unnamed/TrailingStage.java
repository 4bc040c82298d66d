package unnamed;

/** The stage every chain ends with. */
public final class TrailingStage implements ChainStage {
    public TrailingStage() {}
}
