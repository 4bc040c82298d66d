package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads flag values from the Play services settings provider and caches them by name. A change of
 * the settings, seen by FlagChangeObserver, drops the cache at the next open; a value read before
 * such a drop is not stored.
 */
final class FlagSettings {
  static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

  /** Set by FlagChangeObserver when the settings change. */
  static final AtomicBoolean changed = new AtomicBoolean();

  /** Values read so far; null stands for a setting that is absent or could not be parsed. */
  static final HashMap<String, Object> cache = new HashMap<>();

  /** Stands for the cache's current contents; replaced whenever the cache is dropped. */
  private static Object generation = new Object();
  private static boolean observing;

  private FlagSettings() {}

  /**
   * Starts watching the settings on first use and drops the cache when they changed. Returns the
   * handle to pass to store.
   */
  static synchronized Object open(ContentResolver resolver) {
    if (!observing) {
      observing = true;
      changed.set(false);
      resolver.registerContentObserver(CONTENT_URI, true, new FlagChangeObserver());
    } else if (changed.getAndSet(false)) {
      cache.clear();
      generation = new Object();
    }
    return generation;
  }

  /**
   * Null when the name was never read; the cached value when it was, or defaultValue when the
   * cached read found nothing.
   */
  @SuppressWarnings("unchecked")
  static synchronized <T> T lookup(HashMap<String, ? super T> values, String name, T defaultValue) {
    if (!values.containsKey(name)) {
      return null;
    }
    T value = (T) values.get(name);
    return value != null ? value : defaultValue;
  }

  /** The raw setting, or null when the provider has none or cannot be reached. */
  static String query(ContentResolver resolver, String name) {
    Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {name}, null);
    if (cursor == null) {
      return null;
    }
    try {
      return cursor.moveToFirst() ? cursor.getString(1) : null;
    } finally {
      cursor.close();
    }
  }

  /** Caches the value unless the cache was dropped since handle was opened. */
  static synchronized <T> void store(
      Object handle, HashMap<String, ? super T> values, String name, T value) {
    if (handle == generation) {
      values.put(name, value);
    }
  }
}
