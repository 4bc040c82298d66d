/*
 * Value object describing one image request. It supplies the disk-cache key and, through equals
 * and hashCode, identity for the request lock. Field-by-field equality makes requests with the
 * same URL, account, size and flags count as the same request.
 */
package unnamed;

/**
 * Describes an image to load; instances serve as keys of {@link BasicMediaManager}'s request lock.
 */
public final class GnpMedia {

  public String url;
  public String accountName;
  public Integer width;
  public Integer height;
  public Boolean shouldAuthenticateFifeUrls;
  public Boolean shouldApplyFifeOptions;

  public String cacheKey() {
    // The key is the sanitized URL plus the normalized account, then height and then width. For
    // example, height 100 and width 200 append "100200". The two flags don't take part, so
    // requests that differ only in flags share a cache entry.
    String sanitizedCacheSeed = Logger.sanitize(url + StringUtils.normalize(accountName));
    return sanitizedCacheSeed + "" + height + "" + width;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GnpMedia)) {
      return false;
    }
    GnpMedia other = (GnpMedia) obj;
    // Only accountName may be null here; a null in any other field of this object throws
    // NullPointerException.
    return url.equals(other.url)
        && (accountName == null ? other.accountName == null : accountName.equals(other.accountName))
        && width.equals(other.width)
        && height.equals(other.height)
        && shouldAuthenticateFifeUrls.equals(other.shouldAuthenticateFifeUrls)
        && shouldApplyFifeOptions.equals(other.shouldApplyFifeOptions);
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing in the field's hash, in
    // the same field order equals uses. A null account contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= (accountName == null) ? 0 : accountName.hashCode();
    h *= 1000003;
    h ^= width.hashCode();
    h *= 1000003;
    h ^= height.hashCode();
    h *= 1000003;
    h ^= shouldAuthenticateFifeUrls.hashCode();
    h *= 1000003;
    h ^= shouldApplyFifeOptions.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GnpMedia{"
        + "url=" + url + ", "
        + "accountName=" + accountName + ", "
        + "width=" + width + ", "
        + "height=" + height + ", "
        + "shouldAuthenticateFifeUrls=" + shouldAuthenticateFifeUrls + ", "
        + "shouldApplyFifeOptions=" + shouldApplyFifeOptions
        + "}";
  }

  /**
   * Arguments are stored as given, without null checks.
   */
  public GnpMedia(String url, String accountName, Integer width, Integer height,
      Boolean shouldAuthenticateFifeUrls, Boolean shouldApplyFifeOptions) {
    this.url = url;
    this.accountName = accountName;
    this.width = width;
    this.height = height;
    this.shouldAuthenticateFifeUrls = shouldAuthenticateFifeUrls;
    this.shouldApplyFifeOptions = shouldApplyFifeOptions;
  }

  public GnpMedia() {
  }
}
