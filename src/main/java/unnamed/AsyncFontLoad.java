/*
 * Wraps one font fetch as a Callable so that an executor can run it. The constructor keeps the
 * key, context, query and style, and call passes them unchanged to FontFetcher.fetchSync and
 * returns its result.
 */
package unnamed;

import android.content.Context;
import java.util.concurrent.Callable;

/** Loads one font on the font executor; see {@link FontFetcher#fetchSync}. */
public final class AsyncFontLoad implements Callable<FontResult> {
  private final String key;
  private final Context context;
  private final FontQuery query;
  private final int style;

  public AsyncFontLoad(String key, Context context, FontQuery query, int style) {
    this.key = key;
    this.context = context;
    this.query = query;
    this.style = style;
  }

  @Override
  public FontResult call() {
    return FontFetcher.fetchSync(key, context, query, style);
  }
}
