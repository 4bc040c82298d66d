package unnamed;

import android.provider.FontRequest;
import java.util.List;

/**
 * A font asked of a font provider: the provider's authority and package, the query, and the
 * certificates the provider's package must be signed with.
 */
public final class FontQuery {
  public final String providerAuthority;
  public final String providerPackage;
  public final String query;
  public final List<List<byte[]>> certificates;

  public FontQuery(
      String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
    this.providerAuthority = providerAuthority;
    this.providerPackage = providerPackage;
    this.query = query;
    this.certificates = certificates;
  }

  /** Names the font, for the cache. */
  public String id() {
    return providerAuthority + "-" + providerPackage + "-" + query;
  }

  FontRequest toFontRequest() {
    return new FontRequest(providerAuthority, providerPackage, query, certificates);
  }
}
