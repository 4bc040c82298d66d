/*
 * Holds the eight collaborators used to build a thread's notification; it declares no methods,
 * only fields set once.
 */
package unnamed;

import android.content.Context;

/** Builds the system notification of a thread. */
public final class NotificationBuilder {
  final Context context;
  final ChimeConfig config;
  final PendingIntentHelper pendingIntentHelper;
  final NotificationIntentFactory intentFactory;
  /**
   * registration and rpcClient are typed only as Object, so any use of them has to cast.
   */
  final Object registration;
  final Object rpcClient;
  final ThreadMetadataStore metadataStore;
  final EventReporter eventReporter;

  /**
   * Package-private, so only code in unnamed constructs it; each argument is stored as given, with
   * no null checks.
   */
  NotificationBuilder(Context context, ChimeConfig config, PendingIntentHelper pendingIntentHelper, NotificationIntentFactory intentFactory, Object registration, Object rpcClient, ThreadMetadataStore metadataStore, EventReporter eventReporter) {
    this.context = context;
    this.config = config;
    this.pendingIntentHelper = pendingIntentHelper;
    this.intentFactory = intentFactory;
    this.registration = registration;
    this.rpcClient = rpcClient;
    this.metadataStore = metadataStore;
    this.eventReporter = eventReporter;
  }
}
