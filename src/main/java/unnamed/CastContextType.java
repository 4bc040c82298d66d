package unnamed;

/** Where a cast analytics session runs. */
public enum CastContextType {
    CAST_CONTEXT
}
