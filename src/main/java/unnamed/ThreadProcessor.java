package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Processes threads that arrive, from a push or a local notification: each is stored in the
 * thread database, offered to the host app's interceptor (which hands it to Dart) and, unless the
 * host app takes it over, shown in the system tray.
 */
public final class ThreadProcessor implements ThreadManager, AsyncExecutor, IdFactory {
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

  @Override
  public ThreadId createId(String accountName) {
    return DeviceTargets.createId(accountName);
  }

  /**
   * Stores, offers and shows the threads of the channel's account (of no account when channel is
   * null). The interceptor may block, so this runs off the main thread.
   */
  public void process(Channel channel, List<NotificationThread> threads, ReceiptTime receiptTime, ThreadStats threadStats, boolean silent) {
    AppComponent component = (AppComponent) ChimeComponentProvider.instance;
    ThreadStorage storage = component.getThreadStorage();
    ThreadInterceptor interceptor = component.getHostThreadInterceptor();
    SystemTrayManager tray = component.getSystemTrayManager();
    String accountName = channel == null ? null : channel.accountName;
    for (NotificationThread thread : threads) {
      storage.put(accountName, thread);
      if (interceptor != null && interceptor.shouldIntercept(channel, thread).isIntercepted()) {
        Log.d("ThreadProcessor", "Thread taken over by the host app: " + thread.id);
        continue;
      }
      if (!silent) {
        tray.show(channel, thread);
      }
    }
  }

  /** The threads of a local notification: made into threads, then processed as pushed ones are. */
  public void processThreads(NotificationAccount account, List<NotificationEntry> entries, ReceiptTime receiptTime, ProcessingMetadata metadata, boolean silent) {
    List<NotificationThread> threads = new ArrayList<>();
    for (NotificationEntry entry : entries) {
      threads.add(toThread(entry));
    }
    Channel channel = account == null ? null : new ChannelRegistry(context).getOrCreate(account.accountName);
    process(channel, threads, receiptTime, new ThreadStats(metadata.eventTimeMicros, null, null), silent);
  }

  private static NotificationThread toThread(NotificationEntry entry) {
    NotificationContent content = entry.contentCase_ == 12 ? (NotificationContent) entry.content_ : NotificationContent.DEFAULT_INSTANCE;
    NotificationThreadBuilder builder = NotificationThread.builder()
        .setId(entry.id_)
        .setContent(content)
        .setGroupKey(content.groupKey_)
        .setTag(entry.tag_)
        .setStorageMode(entry.storageMode_ == 0 ? 1 : entry.storageMode_);
    builder.createTime = entry.createTime_;
    builder.updateTime = entry.updateTime_;
    builder.expireTime = entry.expireTime_;
    builder.sortKey = entry.sortKey_;
    builder.priority = entry.priority_;
    builder.origin = entry.origin_;
    builder.options = entry.options_;
    if (entry.payload_ != null) {
      MessageBuilder extras = ThreadExtras.DEFAULT_INSTANCE.createBuilder();
      ((ThreadExtras) extras.instance).payload_ = entry.payload_;
      builder.extras = (ThreadExtras) extras.build();
    } else {
      builder.extras = entry.extras_;
    }
    List<MessageInfo> actions = new ArrayList<>();
    if (content.actionSet_ != null) {
      for (ActionProto proto : content.actionSet_.actions_) {
        OptionalValue<MessageInfo> action = MessageInfo.fromProto(proto);
        if (action.isPresent()) {
          actions.add(action.get());
        }
      }
    }
    builder.setActions(actions.isEmpty() ? Collections.<MessageInfo>emptyList() : actions);
    return builder.build();
  }
}
