package unnamed;

/** API 28: as API 26. */
public class TypefaceFactoryApi28 extends TypefaceFactoryApi26 {}
