package unnamed;

import android.util.LruCache;

/** A cache of at most maxSize entries; the least recently used goes first. */
public final class BoundedCache<K, V> extends LruCache<K, V> {
  public BoundedCache(int maxSize) {
    super(maxSize);
  }
}
