package unnamed;

import android.content.Context;

/** Processes arriving threads into storage and the system tray. */
public final class ThreadProcessor implements ThreadManager, AsyncExecutor {
  final Context context;
  final ChimeConfig config;
  final OptionalValue analyticsLogger;
  final ThreadMetadataStore metadataStore;
  final OptionalValue threadListener;
  final Object threadStateFactory;
  final Object accounts;

  ThreadProcessor(Context context, ChimeConfig config, OptionalValue analyticsLogger, ThreadMetadataStore metadataStore, OptionalValue threadListener, Object threadStateFactory, Object accounts) {
    this.context = context;
    this.config = config;
    this.analyticsLogger = analyticsLogger;
    this.metadataStore = metadataStore;
    this.threadListener = threadListener;
    this.threadStateFactory = threadStateFactory;
    this.accounts = accounts;
  }
}
