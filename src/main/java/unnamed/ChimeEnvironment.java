package unnamed;

/** Push messaging server environment. */
public enum ChimeEnvironment {
    PRODUCTION,
    AUTOPUSH,
    STAGING,
    AUTOPUSH_PRODDATA
}
