package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the boolean flags of the cast framework that the cast service hands out in a bundle, each
 * once the service has answered.
 */
public final class BundleFlags {
  private static final Map<String, Boolean> flags = new HashMap<>();

  private BundleFlags() {}

  /** Keeps the bundle's value under key; a bundle without the key gives false. */
  public static void load(Bundle bundle, String key) {
    boolean value = bundle.getBoolean(key);
    synchronized (flags) {
      flags.put(key, value);
    }
  }
}
