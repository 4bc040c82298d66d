/*
 * Exposes push-messaging, notification-channel and preference operations to Dart over the
 * "plugins.flutter.io/push_messaging" method channel. Engine attachment wires everything up: it
 * takes the PushMessagingHandler from the Application, which must implement HandlerProvider,
 * creates a one-thread executor, registers activity lifecycle callbacks and hands the channel to
 * the handler. Detachment unregisters the callbacks and shuts the executor down. Activity
 * attachment only adds or removes the handler as a new-intent listener. onMethodCall dispatches by
 * method name: slow work is queued with CallbackHandler objects that answer the result later,
 * while channel and settings calls answer at once on the calling thread.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Flutter plugin for push messaging. */
public final class PushMessagingPlugin
    implements MethodCallHandler,
        FlutterPlugin,
        ActivityAware {
  private MethodChannel channel;
  private Context appContext;
  /**
   * Built from the application context; its notificationManager serves the channel queries,
   * creation and deletion below.
   */
  private NotificationHelper notificationHelper;
  /**
   * Wraps the listening-decorated background executor; every queued call except "init" is
   * submitted through it.
   */
  private NotificationHelper executorHelper;
  private ExecutorService backgroundExecutor;
  private ActivityPluginBinding activityBinding;
  /**
   * Its lifecycle callbacks are registered with the Application on engine attach and unregistered
   * on detach.
   */
  public ChimeComponent activityCallbacks;
  /**
   * Taken from the Application on attach and set to null on detach.
   */
  public PushMessagingHandler pushApi;

  public PushMessagingPlugin() {}

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    appContext = binding.getApplicationContext();
    BinaryMessenger messenger = binding.getBinaryMessenger();
    // Fails fast when the application context does not implement HandlerProvider, because pushApi
    // can only come from there.
    Checks.checkState(
        appContext instanceof HandlerProvider,
        "You need to call PushMessagingSetup.initialize from Application.onCreate. "
            + "Please see instructions for the Android integration of this plugin.");
    pushApi = ((HandlerProvider) appContext).getHandler();
    channel = new MethodChannel(messenger, "plugins.flutter.io/push_messaging");
    channel.setMethodCallHandler(this);
    // A single thread, so this plugin's background tasks run one at a time in submission order.
    backgroundExecutor = Executors.newFixedThreadPool(1);
    executorHelper = new NotificationHelper(FutureUtils.listeningDecorator(backgroundExecutor));
    notificationHelper = new NotificationHelper(appContext);
    activityCallbacks = ResultCodeResolver.getChimeComponent();
    // The cast requires the application context to be an Application instance.
    Application application = (Application) appContext;
    application.registerActivityLifecycleCallbacks(activityCallbacks.getActivityLifecycleCallbacks());
    pushApi.eventChannel.registerChannel(channel);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Clearing the handler first stops new method calls from reaching this object before its
    // fields are set to null.
    channel.setMethodCallHandler(null);
    channel = null;
    Application application = (Application) appContext;
    application.unregisterActivityLifecycleCallbacks(
        activityCallbacks.getActivityLifecycleCallbacks());
    appContext = null;
    pushApi = null;
    // shutdown lets tasks already queued finish but accepts no new ones.
    backgroundExecutor.shutdown();
    backgroundExecutor = null;
    executorHelper = null;
    notificationHelper = null;
  }

  private void attachActivity(ActivityPluginBinding binding) {
    activityBinding = binding;
    // The handler receives new intents sent to the activity; after a config change, detach and
    // reattach move the listener to the new binding.
    activityBinding.addOnNewIntentListener(pushApi);
  }

  private void detachActivity() {
    activityBinding.removeOnNewIntentListener(pushApi);
    activityBinding = null;
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    attachActivity(binding);
  }

  @Override
  public void onDetachedFromActivity() {
    detachActivity();
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    attachActivity(binding);
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    detachActivity();
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    switch (call.method) {
      case "init":
        // Runs on the handler's own executor, not this plugin's, and the reply is success at once
        // without waiting for registration; failures reach only RegistrationFailureCallback.
        pushApi.executor.runAsync(
            RegistrationTask.ZERO_TASK,
            new CallbackHandler(pushApi, 1),
            RegistrationFailureCallback.INSTANCE);
        result.success(null);
        return;
      // The queued cases share one shape: a BackgroundTask or TaskCallable built with an integer
      // kind is the work, and two CallbackHandler objects wrap result with different kind numbers.
      // The result is answered only through them, so these branches return without replying.
      case "getPreferences":
        executorHelper.runAsync(
            new BackgroundTask(this, call, 2),
            new CallbackHandler(result, 11),
            new CallbackHandler(result, 18));
        return;
      case "updatePreferences":
        executorHelper.runAsync(
            new BackgroundTask(this, call, 5),
            new CallbackHandler(result, 13),
            new CallbackHandler(result, 7));
        return;
      case "getThreadsByGroupId":
        executorHelper.runAsync(
            new BackgroundTask(this, call, 3),
            new CallbackHandler(result, 9),
            new CallbackHandler(result, 2));
        return;
      case "removeNotifications":
        executorHelper.runAsync(
            new BackgroundTask(this, call, 4),
            new CallbackHandler(result, 10),
            new CallbackHandler(result, 5));
        return;
      case "removeAllNotifications":
        executorHelper.runAsync(
            new TaskCallable(this, 3),
            new CallbackHandler(result, 0),
            new CallbackHandler(result, 4));
        return;
      case "createLocalNotification":
        executorHelper.runAsync(
            new BackgroundTask(this, call, 0),
            new CallbackHandler(result, 16),
            new CallbackHandler(result, 17));
        return;
      case "updateThreadState":
        executorHelper.runAsync(
            new BackgroundTask(this, call, 6),
            new CallbackHandler(result, 14),
            new CallbackHandler(result, 8));
        return;
      case "createNotificationChannels":
        // The channel list arrives as serialized proto bytes. A parse failure is rewrapped as
        // IllegalArgumentException, so the single catch turns it, or one from createChannels, into
        // an "exception" error.
        try {
          byte[] arguments = call.arguments();
          ThreadsMessage channelList;
          try {
            channelList =
                ProtoLiteBase.parseFrom(
                    ThreadsMessage.DEFAULT_INSTANCE, arguments, ExtensionRegistry.empty());
          } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
          }
          notificationHelper.createChannels(channelList);
        } catch (IllegalArgumentException e) {
          result.error("exception", e.getMessage(), e);
          return;
        }
        // Reached only when neither parsing nor channel creation threw.
        result.success(null);
        return;
      case "getNotificationChannelAsProto":
        // Replies with bytes: the default ThreadMember's bytes when channels are unsupported, null
        // when no channel has this id, otherwise the converted channel.
        NotificationHelper helper = notificationHelper;
        String id = call.arguments();
        ProtoLiteBase channel;
        if (!NotificationHelper.isSupported()) {
          channel = ThreadMember.DEFAULT_INSTANCE;
        } else {
          NotificationChannel notificationChannel =
              ((NotificationManager) helper.notificationManager).getNotificationChannel(id);
          if (notificationChannel == null) {
            channel = null;
          } else {
            channel = ResultHelper.fromChannel(notificationChannel);
          }
        }
        byte[] channelBytes = channel != null ? channel.toByteArray() : null;
        result.success(channelBytes);
        return;
      case "getNotificationChannels":
        // Reuses the helper variable declared in the previous case, since all switch cases share
        // one scope.
        helper = notificationHelper;
        ProtoLiteBase channels;
        if (!NotificationHelper.isSupported()) {
          channels = ThreadsMessage.DEFAULT_INSTANCE;
        } else {
          List<NotificationChannel> notificationChannels =
              ((NotificationManager) helper.notificationManager).getNotificationChannels();
          // Builds a ThreadsMessage holding every platform channel, each converted by
          // ConverterFunction.mapDispatcherB.
          MessageBuilder builder = ThreadsMessage.DEFAULT_INSTANCE.createBuilder();
          List converted = ImmutableLists.transform(notificationChannels, ConverterFunction.mapDispatcherB);
          // A builder that was already built must copy its instance before editing, or the change
          // would reach the built message.
          if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
          }
          ThreadsMessage message = (ThreadsMessage) builder.instance;
          ProtoList<ThreadMember> members = message.members;
          // The member list must be mutable before channels are appended.
          if (!members.isMutable()) {
            message.members = ProtoLiteBase.mutableCopy(members);
          }
          message.members.addAll(converted);
          channels = (ThreadsMessage) builder.build();
        }
        // When unsupported, the default ThreadsMessage is serialized, so this case never sends
        // null.
        byte[] channelsBytes = channels.toByteArray();
        result.success(channelsBytes);
        return;
      case "areNotificationChannelsSupported":
        result.success(NotificationHelper.isSupported());
        return;
      case "removeNotificationChannel":
        helper = notificationHelper;
        id = call.arguments();
        // On unsupported platforms nothing is deleted, but success is still sent.
        if (NotificationHelper.isSupported()) {
          ((NotificationManager) helper.notificationManager).deleteNotificationChannel(id);
        }
        result.success(null);
        return;
      case "registerDevicePayload":
        // A missing devicePayload clears the stored payload by saving null. A present one must
        // parse as AnyPayload, or the call errors without saving; any other exception from the
        // save path is reported the same way.
        String accountName = (String) call.argument("accountName");
        if (call.argument("devicePayload") != null) {
          try {
            PreferenceStore registry = pushApi.registry;
            byte[] payloadBytes = (byte[]) call.argument("devicePayload");
            registry.saveDevicePayload(
                accountName,
                ProtoLiteBase.parseFrom(
                    AnyPayload.DEFAULT_INSTANCE, payloadBytes, ExtensionRegistry.getEmptyRegistry()));
          } catch (Exception e) {
            Log.w("flutter.pushmessaging", "Failed to parse device payload Any.");
            result.error("exception", e.getMessage(), e);
            return;
          }
        } else {
          PreferenceStore registry = pushApi.registry;
          registry.saveDevicePayload(accountName, null);
        }
        result.success(null);
        return;
      case "registerActionConfig":
        try {
          // Only InvalidProtocolBufferException is caught. apply() writes to disk in the background.
          byte[] rawConfig = call.argument("actionConfig");
          // The parsed config is serialized again and stored as one Base64 line (NO_WRAP) under a
          // fixed preference key.
          ProtoLiteBase config =
                  ProtoLiteBase.parseFrom(PrimesSettingsBundle.DEFAULT_INSTANCE, rawConfig);
          ((SharedPreferences) pushApi.threadPool.preferences)
              .edit()
              .putString(
                  "PushMessagingPlugin_ActionConfig",
                  Base64.encodeToString(config.toByteArray(), Base64.NO_WRAP))
              .apply();
          result.success(null);
        } catch (InvalidProtocolBufferException e) {
          result.error("exception", e.getMessage(), e);
        }
        return;
      case "registerSelectionTokens":
        // A null token list removes the key; otherwise the tokens are copied into a set and
        // replace the stored set. Both paths use commit, which writes synchronously on this
        // thread; a failed put is only logged, and success is sent either way.
        String accountNamez = (String) call.argument("accountName");
        List<String> tokens = call.argument("selectionTokens");
        PreferenceStore tokenRegistry = pushApi.registry;
        FixedSet tokenSet;
        if (tokens == null) {
          tokenSet = null;
        } else {
          tokenSet = FixedSet.copyOf(tokens);
        }
        // The key is derived from the account name, so each account keeps its own token set.
        String tokensKey = PreferenceStore.selectionTokensKey(accountNamez);
        if (tokenSet == null) {
          tokenRegistry.preferences.edit().remove(tokensKey).commit();
        } else if (!tokenRegistry.preferences
            .edit()
            .putStringSet(tokensKey, tokenSet)
            .commit()) {
          Log.w("flutter.pushmessaging", "Could not persist selection tokens.");
        }
        result.success(null);
        return;
      case "registerAccounts":
        // The account list is read from the same "accountName" argument that the single-account
        // calls use.
        List<String> accounts = (List<String>) call.argument("accountName");
        executorHelper.runAsync(
            new BackgroundTask(this, accounts, 7),
            new CallbackHandler(result, 12),
            new CallbackHandler(result, 3));
        return;
      case "getSystemNotificationState":
        Context context = appContext;
        Object lock = NotificationStateHelper.lock;
        NotificationManager manager =
            (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean enabled = NotificationStateHelper.areNotificationsEnabled(context, manager);
        // Answers synchronously with 2 when notifications are enabled and 3 otherwise.
        result.success(enabled ? 2 : 3);
        return;
      case "showAppNotificationSettings":
        {
          // The settings screen is started from the application context, and success is sent
          // without waiting for it.
          android.content.Intent intent = new android.content.Intent();

          intent.setFlags(268435456).setAction("android.settings.APP_NOTIFICATION_SETTINGS")
              .putExtra("app_package", appContext.getPackageName());
          intent.putExtra("app_uid", appContext.getApplicationInfo().uid);
          intent.putExtra("android.provider.extra.APP_PACKAGE", appContext.getPackageName());

          appContext.startActivity(intent);
        }
        result.success(null);
        return;
      case "showAppChannelSettings":
        // On unsupported platforms no settings screen opens, but success is still sent.
        if (NotificationHelper.isSupported()) {
          String channelId = (String) call.arguments();
          android.content.Intent intent = new android.content.Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
          intent.setFlags(268435456);
          intent.putExtra("android.provider.extra.APP_PACKAGE", appContext.getPackageName());
          intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
          appContext.startActivity(intent);
        }
        result.success(null);
        return;
      case "setAppLocale":
        // The locale is stored synchronously, before the background task is queued.
        pushApi.registry.appLocale = (String) call.argument("appLocale");
        executorHelper.runAsync(new TaskCallable(this, 4), new CallbackHandler(result, 15), new CallbackHandler(result, 6));
        return;
      default:
        result.notImplemented();
    }
  }
}
