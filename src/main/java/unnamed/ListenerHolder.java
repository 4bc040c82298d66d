package unnamed;

import android.os.Handler;

/**
 * A media event listener with the handler its events are posted on.
 */
public final class ListenerHolder {
  public final Handler handler;
  public final Object listener;

  public ListenerHolder(Handler handler, Object listener) {
    this.handler = handler;
    this.listener = listener;
  }
}
