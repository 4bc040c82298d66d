package unnamed;

import java.util.ArrayList;

/**
 * Takes the result of a font load. Made with a dispatcher, it passes the result on to it (a
 * missing result as a failure); made with a font's key, it ends the load: every caller waiting
 * for that font gets the result.
 */
public final class FontResultConsumer implements ResultConsumer<FontResult> {
  private final FontResultDispatcher dispatcher;
  private final String key;

  /** unused tells this constructor apart. */
  public FontResultConsumer(FontResultDispatcher dispatcher, int kind, byte[] unused) {
    this.dispatcher = dispatcher;
    this.key = null;
  }

  public FontResultConsumer(String key, int kind) {
    this.dispatcher = null;
    this.key = key;
  }

  @Override
  public void accept(FontResult result) {
    if (dispatcher != null) {
      dispatcher.dispatch(result == null ? new FontResult(-3) : result);
      return;
    }
    ArrayList<ResultConsumer<FontResult>> waiting;
    synchronized (FontFetcher.lock) {
      waiting = FontFetcher.pendingRequests.remove(key);
    }
    if (waiting != null) {
      for (ResultConsumer<FontResult> consumer : waiting) {
        consumer.accept(result);
      }
    }
  }
}
