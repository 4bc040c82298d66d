package unnamed;

/** A font family as a font resource declares it: from a font provider, or from font files. */
public abstract class FontFamilyEntry {}
