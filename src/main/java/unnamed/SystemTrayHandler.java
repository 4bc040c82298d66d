package unnamed;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Handles the intents of notification dismissals and actions that reach the library's receiver:
 * a dismissed thread leaves the thread database and the host app hears of its removal; a chosen
 * action is passed to the host app with the thread. A dismissal, click or expiry of an account's
 * threads is reported to the notification server with the thread state update the intent carries.
 */
public final class SystemTrayHandler implements BroadcastHandler, IntentHandler {
  static final String ACTION_ID_PREFIX = "com.google.android.libraries.notifications.ACTION_ID:";

  final Object messageReceiver;
  final ConfigStore configStore;
  final Object accounts;
  final Set listeners;

  SystemTrayHandler(Object messageReceiver, ConfigStore configStore, Object accounts, Set listeners) {
    this.messageReceiver = messageReceiver;
    this.configStore = configStore;
    this.accounts = accounts;
    this.listeners = listeners;
  }

  /** The system tray receiver's entry: the intent is handled at once, whenever it arrived. */
  @Override
  public void show(Intent intent, ReceiptTime receiptTime, long receivedMicros) {
    handle(intent);
  }

  @Override
  public void handle(Intent intent) {
    String actionId = intent.getStringExtra(ChimeIntents.EXTRA_ACTION_ID);
    String threadId = intent.getStringExtra(ChimeIntents.EXTRA_THREAD_ID);
    if (actionId == null || threadId == null) {
      Log.w("SystemTrayHandler", "System tray event without action or thread dropped.");
      return;
    }
    AppComponent component = (AppComponent) ChimeComponentProvider.instance;
    String accountName = intent.getStringExtra(ChimeIntents.EXTRA_ACCOUNT_NAME);
    Channel channel = accountName == null ? null : component.getDeviceRegistrar().registry.getOrCreate(accountName);
    ThreadStorage storage = component.getThreadStorage();
    List<NotificationThread> threads = new ArrayList<>();
    for (StoredThread stored : storage.getThreadsById(accountName, threadId)) {
      threads.add(stored.thread);
    }
    NotificationEventHandler eventHandler = component.getHostEventHandler();
    if (actionId.equals("com.google.android.libraries.notifications.NOTIFICATION_DISMISSED")) {
      storage.delete(accountName, Collections.singletonList(threadId));
      if (eventHandler != null && !threads.isEmpty()) {
        eventHandler.onThreadsRemoval(channel, threads);
      }
    } else if (actionId.startsWith(ACTION_ID_PREFIX) && eventHandler != null && !threads.isEmpty()) {
      NotificationThread thread = threads.get(0);
      String id = actionId.substring(ACTION_ID_PREFIX.length());
      ItemType data = null;
      for (MessageInfo action : thread.actions) {
        if (action.actionId.equals(id)) {
          data = action.data;
        }
      }
      eventHandler.onAction(channel, thread, new ActionDetails(4, id, data));
    }
    if (!actionId.startsWith(ACTION_ID_PREFIX) && accountName != null && !threads.isEmpty()) {
      reportThreadState(component, intent, accountName, actionId, threads);
    }
  }

  /** The threads go by their versioned identifiers: the id and the server's last update time. */
  private static void reportThreadState(AppComponent component, Intent intent, String accountName, String actionId,
      List<NotificationThread> threads) {
    List<MediaItemType> identifiers = new ArrayList<>();
    for (NotificationThread thread : threads) {
      MessageBuilder builder = MediaItemType.DEFAULT_INSTANCE.createBuilder();
      MediaItemType identifier = (MediaItemType) builder.instance;
      identifier.identifier = thread.id;
      identifier.version = thread.updateTimeMicros;
      identifiers.add((MediaItemType) builder.build());
    }
    MediaOptions update = MediaOptions.DEFAULT_INSTANCE;
    byte[] updateBytes = intent.getByteArrayExtra(ChimeIntents.EXTRA_THREAD_STATE_UPDATE);
    try {
      if (updateBytes != null) {
        update = ProtoLiteBase.parseFrom(MediaOptions.DEFAULT_INSTANCE, updateBytes);
      }
    } catch (InvalidProtocolBufferException e) {
      Log.w("SystemTrayHandler", "Thread state update of the intent dropped.", e);
    }
    component.threadStateUpdaterProvider.get().threadStateManager.updateThreadState(new ResolvedAccount(accountName),
        update, actionId, intent.getIntExtra(ChimeIntents.EXTRA_EVENT_TYPE, 0), identifiers);
  }
}
