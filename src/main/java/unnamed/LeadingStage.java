package unnamed;

/** The stage every chain starts with. */
public final class LeadingStage implements ChainStage {
    public LeadingStage() {}
}
