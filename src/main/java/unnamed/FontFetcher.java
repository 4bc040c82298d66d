package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.provider.FontsContract;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads fonts from font providers and keeps the last ones loaded. Loads run one at a time on
 * {@link #executor}; the callers waiting for a font being loaded are kept, under {@link #lock},
 * in {@link #pendingRequests} by the font's key.
 */
public final class FontFetcher {
  public static final BoundedCache<String, Typeface> cache = new BoundedCache<>(16);
  public static final Object lock = new Object();
  public static final Map<String, ArrayList<ResultConsumer<FontResult>>> pendingRequests =
      new HashMap<>();
  public static final ThreadPoolExecutor executor =
      new ThreadPoolExecutor(
          0,
          1,
          10,
          TimeUnit.SECONDS,
          new LinkedBlockingQueue<>(),
          runnable -> {
            Thread thread = new Thread(runnable, "fonts");
            thread.setPriority(Thread.MIN_PRIORITY + 1);
            return thread;
          });

  private FontFetcher() {}

  /** The key a font of the query in the style is cached and awaited under. */
  public static String cacheKey(FontQuery query, int style) {
    return query.id() + "-" + style;
  }

  /** Loads the font now, from the cache if it is there; the typeface loaded is cached. */
  public static FontResult fetchSync(String key, Context context, FontQuery query, int style) {
    Typeface cached = cache.get(key);
    if (cached != null) {
      return new FontResult(cached);
    }
    FontsContract.FontFamilyResult family;
    try {
      family = FontsContract.fetchFonts(context, null, query.toFontRequest());
    } catch (PackageManager.NameNotFoundException e) {
      return new FontResult(-1);
    }
    if (family.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
      return new FontResult(
          family.getStatusCode() == FontsContract.FontFamilyResult.STATUS_WRONG_CERTIFICATES
              ? -2
              : -3);
    }
    FontsContract.FontInfo[] fonts = family.getFonts();
    if (fonts == null || fonts.length == 0) {
      return new FontResult(1);
    }
    for (FontsContract.FontInfo font : fonts) {
      if (font.getResultCode() != FontsContract.Columns.RESULT_CODE_OK) {
        return new FontResult(font.getResultCode() < 0 ? -3 : font.getResultCode());
      }
    }
    Typeface typeface = FontsContract.buildTypeface(context, null, fonts);
    if (typeface == null) {
      return new FontResult(-3);
    }
    cache.put(key, typeface);
    return new FontResult(typeface);
  }
}
