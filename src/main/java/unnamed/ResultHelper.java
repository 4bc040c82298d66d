package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.util.List;

/** Turns notification threads and channels into the messages push messaging sends to Dart. */
public final class ResultHelper {
  private ResultHelper() {}

  /** An event holding the one thread, received for the channel's account. */
  public static ThreadEvent toMessage(NotificationThread thread, Channel channel) {
    MessageBuilder builder = ThreadEvent.DEFAULT_INSTANCE.newBuilder();
    ThreadEvent event = (ThreadEvent) builder.instance;
    event.freezeThreads();
    event.threads.add(toThreadData(thread, channel));
    return (ThreadEvent) builder.buildPartial();
  }

  /** A builder of an event holding the threads, received for the channel's account. */
  public static MessageBuilder toMessageBuilder(List<NotificationThread> threads, Channel channel) {
    MessageBuilder builder = ThreadEvent.DEFAULT_INSTANCE.newBuilder();
    ThreadEvent event = (ThreadEvent) builder.instance;
    event.freezeThreads();
    for (NotificationThread thread : threads) {
      event.threads.add(toThreadData(thread, channel));
    }
    return builder;
  }

  private static ThreadData toThreadData(NotificationThread thread, Channel channel) {
    MessageBuilder builder = ThreadData.DEFAULT_INSTANCE.newBuilder();
    ThreadData data = (ThreadData) builder.instance;
    data.threadId = thread.id;
    data.bitField0 |= 2;
    data.threadName = thread.title == null ? "" : thread.title;
    data.bitField0 |= 4;
    // The account the thread came for; empty for threads of no account.
    data.extra = channel == null ? "" : channel.accountName;
    data.bitField0 |= 0x10;
    if (thread.payload != null) {
      data.data = thread.payload;
      data.bitField0 |= 0x20;
    }
    data.timestamp = thread.updateTimeMicros;
    data.bitField0 |= 0x80;
    return (ThreadData) builder.build();
  }

  /**
   * The channel as a message. Importance numbers are those the channel config uses: 2 for none,
   * 3 min, 4 low, 5 default, 6 high and 1 for any other.
   */
  public static ThreadMember fromChannel(NotificationChannel channel) {
    MessageBuilder builder = ThreadMember.DEFAULT_INSTANCE.newBuilder();
    ThreadMember member = (ThreadMember) builder.instance;
    member.id = channel.getId();
    member.presenceBits |= 1;
    member.name = String.valueOf(channel.getName());
    member.presenceBits |= 2;
    if (channel.getDescription() != null) {
      member.description = channel.getDescription();
      member.presenceBits |= 4;
    }
    int importance;
    switch (channel.getImportance()) {
      case NotificationManager.IMPORTANCE_NONE:
        importance = 2;
        break;
      case NotificationManager.IMPORTANCE_MIN:
        importance = 3;
        break;
      case NotificationManager.IMPORTANCE_LOW:
        importance = 4;
        break;
      case NotificationManager.IMPORTANCE_DEFAULT:
        importance = 5;
        break;
      case NotificationManager.IMPORTANCE_HIGH:
        importance = 6;
        break;
      default:
        importance = 1;
        break;
    }
    member.importance = importance;
    member.presenceBits |= 8;
    if (channel.getSound() != null) {
      member.sound = channel.getSound().toString();
      member.presenceBits |= 16;
    }
    return (ThreadMember) builder.build();
  }
}
