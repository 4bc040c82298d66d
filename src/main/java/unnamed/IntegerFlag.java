/*
 * An integer flag with a fixed setting name. It answers from FlagSettings.cache when that holds a
 * value; otherwise it queries the content resolver, parses the text and stores the outcome in the
 * cache.
 */
package unnamed;

import android.content.ContentResolver;

public final class IntegerFlag extends Flag<Integer> {
  public IntegerFlag(Integer defaultValue) {
    super("gms:feedback_client:feedback_options_max_data_size", defaultValue);
  }

  @Override
  public final Integer getValue() {
    ContentResolver contentResolver = Flag.contentResolver;
    String str = name;
    int defaultValue = this.defaultValue;
    Object handle = FlagSettings.open(contentResolver);
    Integer cachedValue = FlagSettings.lookup(FlagSettings.cache, str, defaultValue);
    if (cachedValue != null) {
      return cachedValue;
    } else {
      String queriedValue = FlagSettings.query(contentResolver, str);
      if (queriedValue != null) {
        // Text that is not a valid int leaves the default in place and caches null; for example,
        // "abc" returns the default.
        try {
          defaultValue = Integer.parseInt(queriedValue);
          cachedValue = defaultValue;
        } catch (NumberFormatException e) {
        }
      }
      FlagSettings.store(handle, FlagSettings.cache, str, cachedValue);
      return defaultValue;
    }
  }
}
