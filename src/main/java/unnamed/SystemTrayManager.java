package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Shows and removes the notifications of threads. Each notification is tagged with its account
 * and thread id, so a thread shown again replaces its notification.
 */
public final class SystemTrayManager implements MessagingClient {
  final Context context;
  final OptionalValue renderer;
  final OptionalValue interceptor;
  final NotificationBuilderHolder builderHolder;
  final Object accounts;
  final ThreadMetadataStore metadataStore;
  final NotificationIntentFactory intentFactory;
  final EventReporter eventReporter;
  final ChimeConfig config;
  final Map customizers;
  final FutureUtils futureUtils;

  SystemTrayManager(Context context, OptionalValue renderer, OptionalValue interceptor, NotificationBuilderHolder builderHolder, Object accounts, ThreadMetadataStore metadataStore, NotificationIntentFactory intentFactory, EventReporter eventReporter, ChimeConfig config, Map customizers, FutureUtils futureUtils) {
    this.context = context;
    this.renderer = renderer;
    this.interceptor = interceptor;
    this.builderHolder = builderHolder;
    this.accounts = accounts;
    this.metadataStore = metadataStore;
    this.intentFactory = intentFactory;
    this.eventReporter = eventReporter;
    this.config = config;
    this.customizers = customizers;
    this.futureUtils = futureUtils;
  }

  /** The tag of the thread's notification: its account (empty for none) and its id. */
  static String tag(String accountName, String threadId) {
    return (accountName == null ? "" : accountName) + "::" + threadId;
  }

  /**
   * Shows the thread on the configured channel: its title and text, a tap that opens the app with
   * the thread, a dismissal the library hears of, and one button per action.
   */
  public void show(Channel channel, NotificationThread thread) {
    String key = tag(channel == null ? null : channel.accountName, thread.id);
    List<NotificationThread> threads = Collections.singletonList(thread);
    Notification.Builder builder = Build.VERSION.SDK_INT >= 26
        ? new Notification.Builder(context, config.components.notificationChannelId)
        : new Notification.Builder(context);
    builder.setSmallIcon(config.components.iconResId)
        .setContentTitle(thread.title)
        .setContentText(thread.text)
        .setWhen(thread.updateTimeMicros / 1000)
        .setAutoCancel(true)
        .setContentIntent(intentFactory.createNotificationClickIntent(key, channel, threads, null))
        .setDeleteIntent(intentFactory.createDismissIntent(key, channel, threads));
    if (!thread.groupId.isEmpty()) {
      builder.setGroup(thread.groupId);
    }
    for (MessageInfo action : thread.actions) {
      PendingIntent intent = intentFactory.createActionPendingIntent(key, channel, thread, action, null);
      builder.addAction(new Notification.Action.Builder(null, action.text, intent).build());
    }
    manager().notify(key, 0, builder.build());
  }

  /** Removes the notifications of the account's threads with the ids. */
  public void cancel(String accountName, List<String> threadIds) {
    for (String threadId : threadIds) {
      manager().cancel(tag(accountName, threadId), 0);
    }
  }

  /** Removes every notification of the app. */
  public void cancelAll() {
    manager().cancelAll();
  }

  private NotificationManager manager() {
    return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }
}
