package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

/**
 * Hands a loaded typeface to the callback through the executor, or the handler when there is
 * none. A failed load is not passed on: the text keeps the typeface it has.
 */
public final class FontResultDispatcher {
  private final TypefaceCallbackAdapter callback;
  private final Executor executor;

  public FontResultDispatcher(TypefaceCallbackAdapter callback, Handler handler, Executor executor) {
    this.callback = callback;
    this.executor = executor != null ? executor : handler::post;
  }

  public void dispatch(FontResult result) {
    if (result.typeface != null) {
      executor.execute(() -> callback.onTypefaceRetrieved(result.typeface));
    }
  }
}
