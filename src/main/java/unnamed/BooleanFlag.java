package unnamed;

import android.content.ContentResolver;

import java.util.regex.Pattern;

/**
 * A boolean flag read from the settings provider. "1", "true", "t", "on", "yes" and "y" read as
 * true, "0", "false", "f", "off", "no" and "n" as false, in any case; anything else, or no
 * setting, gives the default.
 */
final class BooleanFlag extends Flag<Boolean> {
  private static final Pattern TRUE = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
  private static final Pattern FALSE = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

  BooleanFlag(String name, Boolean defaultValue) {
    super(name, defaultValue);
  }

  @Override
  public final Boolean getValue() {
    ContentResolver resolver = Flag.contentResolver;
    Object handle = FlagSettings.open(resolver);
    Boolean cachedValue = FlagSettings.lookup(FlagSettings.cache, name, defaultValue);
    if (cachedValue != null) {
      return cachedValue;
    }
    Boolean value = null;
    String queriedValue = FlagSettings.query(resolver, name);
    if (queriedValue != null) {
      if (TRUE.matcher(queriedValue).matches()) {
        value = true;
      } else if (FALSE.matcher(queriedValue).matches()) {
        value = false;
      }
    }
    FlagSettings.store(handle, FlagSettings.cache, name, value);
    return value != null ? value : defaultValue;
  }
}
