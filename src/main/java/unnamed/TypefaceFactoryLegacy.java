package unnamed;

/** Before API 24: fonts are loaded from copies in the cache folder. */
public final class TypefaceFactoryLegacy extends TypefaceFactory {}
