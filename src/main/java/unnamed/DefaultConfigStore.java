package unnamed;

import android.content.Context;

/** The registration settings, kept in the library's shared preferences. */
public final class DefaultConfigStore implements ConfigStore {
  final Context context;

  DefaultConfigStore(Context context) {
    this.context = context;
  }
}
