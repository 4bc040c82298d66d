package unnamed;

import android.content.Context;

/** Per-thread data kept beside the thread database. */
public final class DefaultThreadMetadataStore implements ThreadMetadataStore {
  final Context context;
  final ChimeConfig config;

  DefaultThreadMetadataStore(Context context, ChimeConfig config) {
    this.context = context;
    this.config = config;
  }
}
