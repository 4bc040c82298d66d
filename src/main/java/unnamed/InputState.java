package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PointerIcon;
import android.view.View;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Holds one of two kinds of state, chosen by the constructor. The streaming kind keeps the mouse
 * cursor of a GameView: the icons the stream registered by id, in cursorHolder's map, and which
 * of them shows. The messaging kind sends push events to Dart on the channel the plugin
 * registers; until one is registered, events are dropped.
 */
public final class InputState {
  private final Context context;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /** The view showing the cursor, set when a stream connects. */
  public Object view;
  /** Reset with the stream when set; nothing sets it here. */
  public Object componentHolder;
  /** Its store maps cursor ids to PointerIcons; also the lock for that map. */
  public FirebaseComponentHolder cursorHolder;
  /** The messaging channel, once registered. */
  public Object channel;

  private long cursorId;
  private boolean cursorEnabled;

  /** The streaming kind. The second argument only picks this constructor. */
  public InputState(Context context, char[] unused) {
    this.context = context;
    this.cursorHolder = new FirebaseComponentHolder((ValueLoader) null);
  }

  /** The messaging kind. */
  public InputState(Context context) {
    this.context = context;
  }

  /** Shows cursor cursorId when enabled, hides the cursor otherwise. */
  public final void update(long cursorId, boolean enabled) {
    this.cursorId = cursorId;
    this.cursorEnabled = enabled;
    applyCursor();
  }

  /** The same as update, for a change the native layer reported earlier. */
  public final void applyUpdate(long cursorId, boolean enabled) {
    update(cursorId, enabled);
  }

  /**
   * Applies the pointer mode again after the view regains focus: captured in relative mode,
   * released otherwise. The cursor is shown again as well.
   */
  public final void setFocusState(boolean relativeMode) {
    if (!(view instanceof View) || Build.VERSION.SDK_INT < 26) {
      return;
    }
    View target = (View) view;
    if (relativeMode) {
      target.requestPointerCapture();
    } else {
      target.releasePointerCapture();
    }
    applyCursor();
  }

  private void applyCursor() {
    if (!(view instanceof View) || Build.VERSION.SDK_INT < 24) {
      return;
    }
    PointerIcon icon = null;
    if (cursorEnabled && cursorHolder != null) {
      synchronized (cursorHolder) {
        icon = (PointerIcon) ((Map) cursorHolder.store).get(cursorId);
      }
    }
    if (icon == null) {
      icon = PointerIcon.getSystemIcon(context,
          cursorEnabled ? PointerIcon.TYPE_ARROW : PointerIcon.TYPE_NULL);
    }
    ((View) view).setPointerIcon(icon);
  }

  public final void registerChannel(MethodChannel channel) {
    this.channel = channel;
  }

  /** Calls method on the channel with data, on the main thread. */
  public final void dispatch(String method, byte[] data) {
    invoke(method, data);
  }

  public final void send(String method, String value) {
    invoke(method, value);
  }

  /**
   * Calls "onMessage" with data and returns the future of Dart's answer, or null when no channel
   * is registered.
   */
  public final Future<MethodOutcome> sendForResult(byte[] data) {
    if (channel == null) {
      return null;
    }
    ResultFuture result = new ResultFuture();
    mainHandler.post(new TaskRunnable(this, data, result, 8, null, null));
    return result.future;
  }

  private void invoke(final String method, final Object arguments) {
    final MethodChannel target = (MethodChannel) channel;
    if (target == null) {
      return;
    }
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        target.invokeMethod(method, arguments);
      }
    });
  }
}
