package unnamed;

/**
 * A font family fetched from a font provider. fetchStrategy 0 blocks until the font is loaded or
 * timeout milliseconds pass (-1: no limit); any other strategy loads in the background. A system
 * family of systemFontFamilyName, if the platform has one, is used instead.
 */
public final class ProviderFontFamily extends FontFamilyEntry {
  public final FontQuery query;
  public final int fetchStrategy;
  public final int timeout;
  public final String systemFontFamilyName;

  public ProviderFontFamily(
      FontQuery query, int fetchStrategy, int timeout, String systemFontFamilyName) {
    this.query = query;
    this.fetchStrategy = fetchStrategy;
    this.timeout = timeout;
    this.systemFontFamilyName = systemFontFamilyName;
  }
}
