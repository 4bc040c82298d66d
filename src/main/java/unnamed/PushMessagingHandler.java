/*
 * Answers notification callbacks by turning each one into a serialized ThreadEvent. Each path
 * merges the incoming thread data into a MessageBuilder, then sets bit 4 and the appInForeground
 * value that NotificationActivityCallbacks keeps current. It then either returns an Intent for the
 * app's own package carrying the bytes in the chimeThreads extra, or sends the bytes to Dart
 * through eventChannel. Only shouldIntercept waits for a reply, and it must run off the main
 * thread.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import io.flutter.plugin.common.PluginRegistry;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class PushMessagingHandler
    implements PluginRegistry.NewIntentListener, NotificationClickIntentProvider, NotificationEventHandler,
        ThreadInterceptor {

  private final Application application;
  /**
   * When set, intents name this class as their component; when null, they are only limited to the
   * app's package.
   */
  private final String receiverClassName;

  /**
   * Backed by a one-thread pool, so work handed to it runs one task at a time.
   */
  public final NotificationHelper executor =
      new NotificationHelper(FutureUtils.listeningDecorator(Executors.newFixedThreadPool(1)));

  public final PreferenceStore registry;
  /**
   * Its contains check gates both onMessage and onAction by action or thread id.
   */
  public final NotificationHelper threadPool;
  public final InputState eventChannel;
  /**
   * Starts false and stays false until an activity resumes after construction.
   */
  public boolean appInForeground = false;

  public PushMessagingHandler(Application application, PreferenceStore registry,
                              NotificationHelper threadPool, InputState eventChannel, String receiverClassName,
                              byte[] unusedBytes, byte[] moreUnusedBytes, byte[] extraUnusedBytes) {
    this.application = application;
    this.registry = registry;
    this.threadPool = threadPool;
    this.eventChannel = eventChannel;
    this.receiverClassName = receiverClassName;

    application.registerActivityLifecycleCallbacks(
        new NotificationActivityCallbacks(this, eventChannel, null, null));
  }

  @Override
  public final MessageResult onMessage(Channel channel, NotificationThread message,
                                       MessageInfo messageInfo) {
    // Starts from the default instance and merges the converted thread, then overlays the action
    // id, the data and the foreground flag.
    MessageBuilder messageBuilder = ThreadEvent.DEFAULT_INSTANCE.newBuilder();

    messageBuilder.mergeFrom(ResultHelper.toMessage(message, channel));
    String threadId = messageInfo.actionId;

    // Whenever the builder is marked built, copyInstance runs and the mark is cleared before any
    // field write. Every mutation in this class follows that order.
    if (messageBuilder.built) {
      messageBuilder.copyInstance();
      messageBuilder.built = false;
    }

    int flags = ((ThreadEvent) messageBuilder.instance).bitField0;
    // Throws NullPointerException for a null action id before the id is stored.
    threadId.getClass();

    ((ThreadEvent) messageBuilder.instance).bitField0 = flags | 1;
    ((ThreadEvent) messageBuilder.instance).threadId = threadId;

    ItemType data = messageInfo.data;

    // A null data value fails here with NullPointerException. onAction substitutes
    // ItemType.DEFAULT_INSTANCE instead.
    data.getClass();

    ((ThreadEvent) messageBuilder.instance).data = data;
    ((ThreadEvent) messageBuilder.instance).bitField0 |= 2;

    boolean appInForeground = this.appInForeground;

    // Bit 1 marks threadId, bit 2 data and bit 4 appInForeground. After all three writes, the low
    // bits hold 1 | 2 | 4 = 7.
    int updatedFlags = ((ThreadEvent) messageBuilder.instance).bitField0 | 4;

    ((ThreadEvent) messageBuilder.instance).bitField0 = updatedFlags;
    ((ThreadEvent) messageBuilder.instance).appInForeground = appInForeground;

    ThreadEvent wrapper = (ThreadEvent) messageBuilder.buildPartial();
    String remoteThreadId = messageInfo.actionId;

    // The event is fully built before this check, so the null checks above still throw even when
    // contains reports the id and an empty result is returned.
    if (threadPool.contains(remoteThreadId)) {
      return MessageResult.empty();
    }
    Intent intent = new Intent("NOTIFICATION_ACTION");

    intent.setPackage(this.application.getPackageName());

    String className = this.receiverClassName;

    if (className != null) {
      intent.setComponent(new ComponentName(this.application, className));
    }

    // Uses the same flags as the click intent. The bytes travel in the chimeThreads extra, which
    // the activity callbacks and onNewIntent read.
    intent.addFlags(0x14000000);
    intent.putExtra("chimeThreads", wrapper.toByteArray());

    return MessageResult.of(Arrays.asList(new Intent[]{intent}));

  }

  @Override
  public final MessageResult onNotificationClick(Channel channel,
                                                 List<NotificationThread> message) {
    // Unlike onMessage, the click path has no contains check and builds its event from the whole
    // list of threads.
    Intent intent = new Intent("NOTIFICATION_CLICK");

    intent.setPackage(this.application.getPackageName());
    String receiverClassName = this.receiverClassName;

    if (receiverClassName != null) {
      intent.setComponent(new ComponentName(this.application, receiverClassName));
    }

    intent.addFlags(0x14000000);

    final MessageBuilder messageBuilder = ResultHelper.toMessageBuilder(message, channel);

    boolean appInForeground = this.appInForeground;

    if (messageBuilder.built) {
      messageBuilder.copyInstance();
      messageBuilder.built = false;
    }
    final ThreadEvent threadEvent = (ThreadEvent) messageBuilder.instance;
    final ThreadEvent defaultInstance = ThreadEvent.DEFAULT_INSTANCE;

    // Only the foreground bit is added here. The threadId and data bits are whatever
    // ResultHelper.toMessageBuilder set.
    threadEvent.bitField0 = threadEvent.bitField0 | 4;

    threadEvent.appInForeground = appInForeground;

    intent.putExtra("chimeThreads",
            ((ThreadEvent) messageBuilder.buildPartial()).toByteArray());

    return MessageResult.of(Arrays.asList(new Intent[] { intent }));
  }

  @Override
  public final InterceptResult shouldIntercept(Channel channel,
                                               NotificationThread message) {
    final MessageBuilder messageBuilder = ThreadEvent.DEFAULT_INSTANCE.newBuilder();

    messageBuilder.mergeFrom(ResultHelper.toMessage(message, channel));

    boolean appInForeground = this.appInForeground;

    if (messageBuilder.built) {
      messageBuilder.copyInstance();
      messageBuilder.built = false;
    }
    final ThreadEvent threadEvent = (ThreadEvent) messageBuilder.instance;

    threadEvent.bitField0 = threadEvent.bitField0 | 4;

    threadEvent.appInForeground = appInForeground;

    ThreadEvent wrapper = (ThreadEvent) messageBuilder.buildPartial();
    // Sends the event and returns a future for the reply. A null future returns an empty result at
    // once, without blocking.
    Future<MethodOutcome> future = this.eventChannel.sendForResult(wrapper.toByteArray());

    if (future == null) {

      return InterceptResult.empty();
    }

    {
      boolean offMainThread = false;
      MethodOutcome outcome;

      try {
        Thread mainThread = Looper.getMainLooper().getThread();
        Thread currentThread = Thread.currentThread();

        // A reference comparison is enough, because the main looper owns exactly one thread.
        if (mainThread != currentThread) {
          offMainThread = true;
        }

        // Throws IllegalStateException on the main thread, because future.get below blocks until
        // the reply arrives.
        Checks.checkState(offMainThread,
                "PushMessagingHandler.shouldIntercept cannot be called from the Main thread.");

        outcome = future.get();
      } catch (ExecutionException e) {
        throw new IllegalStateException(e);
      } catch (InterruptedException e) {
        // Restores the interrupt flag that InterruptedException clears, and treats the
        // notification as UNKNOWN.
        Thread.currentThread().interrupt();

        return InterceptResult.of(InterceptReason.UNKNOWN);
      }

      // The switch is shifted by one. Status 2 (error) lands in case 1 and status 3 (success from
      // ResultFuture) in case 2. Every other status, 1 included, reaches default and throws.
      switch (outcome.status - 1) {
        case 1:
          String errorText = String.valueOf(outcome.errorDetails);
          String concatMessage = "Method call finished with status ERROR. Notification discarded. Error:".concat(String.valueOf(errorText));
          String errorMessage = concatMessage;
          String tag = "flutter.pushmessaging";
          Log.e(tag, errorMessage);

          return InterceptResult.of(InterceptReason.UNKNOWN);
        case 2:
          Object resultValue = outcome.resultValue;
          // A null result fails here with NullPointerException. A result that is not a map, or a
          // value that is not a Boolean, fails with ClassCastException, and a null value fails at
          // booleanValue.
          resultValue.getClass();
          boolean accumulatedValue = false;
          Map<Object, Boolean> resultMap = (Map) resultValue;
          Collection values = resultMap.values();

          // ORs all the values together. {a=false, b=true} gives true and an empty result, while
          // an empty map or all-false values give UNKNOWN.
          for (java.util.Iterator iterator = values.iterator(); iterator.hasNext(); ) {
            Boolean value = (Boolean) iterator.next();
            boolean boolValue = value.booleanValue();

            accumulatedValue |= boolValue;
          }

          return accumulatedValue ? InterceptResult.empty() : InterceptResult.of(InterceptReason.UNKNOWN);

        default:

          throw new IllegalStateException("Method call finished with status NOT_IMPLEMENTED");
      }
    }
  }

  @Override
  public final void onAction(Channel channel,
                             NotificationThread message,
                             ActionDetails actionDetails) {
    // Stays empty unless the action type is 4, in which case the payload must be a String.
    String threadId = "";

    NotificationHelper threadPool = this.threadPool;
    if (actionDetails.type == 4) {
      threadId = (String) actionDetails.payload;
    }

    // Only ids that contains reports lead to a dispatch. For any other id the method returns
    // without doing anything.
    if (threadPool.contains(threadId)) {
      final MessageBuilder messageBuilder = ThreadEvent.DEFAULT_INSTANCE.newBuilder();
      messageBuilder.mergeFrom(ResultHelper.toMessage(message, channel));

      if (actionDetails.type == 4) {
        threadId = (String) actionDetails.payload;
      }

      if (messageBuilder.built) {
        messageBuilder.copyInstance();
        messageBuilder.built = false;
      }
      final ThreadEvent threadEvent = (ThreadEvent) messageBuilder.instance;
      threadId.getClass();

      int threadBit = threadEvent.bitField0 | 1;
      threadEvent.bitField0 = threadBit;
      threadEvent.threadId = threadId;

      ItemType data = actionDetails.data;

      // A missing data value is replaced by the default instance, so bit 2 is always set on this
      // path.
      if (data == null) {
        data = ItemType.DEFAULT_INSTANCE;
      }
      if (messageBuilder.built) {
        messageBuilder.copyInstance();
        messageBuilder.built = false;
      }
      final ThreadEvent threadEventWithData = (ThreadEvent) messageBuilder.instance;
      data.getClass();

      threadEventWithData.data = data;

      int dataBit = threadEventWithData.bitField0 | 2;

      threadEventWithData.bitField0 = dataBit;
      boolean appInForeground = this.appInForeground;

      int foregroundBit = threadEventWithData.bitField0 | 4;

      threadEventWithData.bitField0 = foregroundBit;
      threadEventWithData.appInForeground = appInForeground;

      ThreadEvent finalMessage = (ThreadEvent) messageBuilder.buildPartial();
      // Uses the same method name, onAction, that onNewIntent uses for action intents.
      this.eventChannel.dispatch("onAction", finalMessage.toByteArray());
    }
  }


  @Override
  public final void onThreadsRemoval(Channel channel, List<NotificationThread> threads) {
    final InputState eventChannel = this.eventChannel;
    final MessageBuilder messageBuilder = ResultHelper.toMessageBuilder(threads, channel);

    boolean appInForeground = this.appInForeground;

    if (messageBuilder.built) {
      messageBuilder.copyInstance();
      messageBuilder.built = false;
    }
    final ThreadEvent threadEvent = (ThreadEvent) messageBuilder.instance;
    final ThreadEvent defaultInstance = ThreadEvent.DEFAULT_INSTANCE;

    threadEvent.bitField0 = threadEvent.bitField0 | 4;

    threadEvent.appInForeground = appInForeground;
    // Unlike shouldIntercept, this call does not wait for any reply.
    eventChannel.dispatch("onThreadsRemoval", ((ThreadEvent) messageBuilder.buildPartial()).toByteArray());
  }

  @Override
  public final boolean onNewIntent(Intent intent) {
    // Handles intents delivered to an already running activity. Intents that create a Flutter
    // activity are handled by NotificationActivityCallbacks.onActivityCreated.
    String action = intent.getAction();

    if ("NOTIFICATION_CLICK".equals(action)) {

      byte[] data = intent.getByteArrayExtra("chimeThreads");

      this.eventChannel.dispatch("onClick", data);

      // Returning true reports the intent as consumed. Other actions return false and are left for
      // other listeners.
      return true;
    }

    if ("NOTIFICATION_ACTION".equals(action)) {

      byte[] data = intent.getByteArrayExtra("chimeThreads");

      this.eventChannel.dispatch("onAction", data);

      return true;
    }

    return false;
  }
}
