package unnamed;

/** A stage of a processing chain. */
public interface ChainStage {}
