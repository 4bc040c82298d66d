package unnamed;

import android.content.Context;

/** Makes the pending intents of notifications. */
public final class PendingIntentHelper {
  final Context context;

  PendingIntentHelper(Context context) {
    this.context = context;
  }
}
