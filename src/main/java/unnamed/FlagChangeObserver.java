/*
 * Sets FlagSettings.changed whenever the observed content changes; with a null handler, callbacks
 * are not posted to any looper.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class FlagChangeObserver extends ContentObserver {
  public FlagChangeObserver() {
    super((Handler) null);
  }

  @Override
  public final void onChange(boolean paramBoolean) {
    FlagSettings.changed.set(true);
  }
}
