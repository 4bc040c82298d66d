package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Push messaging's helper over one platform object, chosen by the constructor: the notification
 * manager (channels), the plugin's shared preferences (the registered action config) or an
 * executor (background work). Each method needs the object its own constructor stored.
 */
public final class NotificationHelper {
  private static final String ACTION_CONFIG_KEY = "PushMessagingPlugin_ActionConfig";

  /** The NotificationManager; null unless built from a context. */
  public final Object notificationManager;
  /** The SharedPreferences; null unless built from them. */
  public final Object preferences;
  private final ListeningExecutor executor;

  public NotificationHelper(Context context) {
    this.notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE);
    this.preferences = null;
    this.executor = null;
  }

  public NotificationHelper(SharedPreferences preferences) {
    this.notificationManager = null;
    this.preferences = preferences;
    this.executor = null;
  }

  public NotificationHelper(ListeningExecutor executor) {
    this.notificationManager = null;
    this.preferences = null;
    this.executor = executor;
  }

  /** Notification channels exist from Android 8.0 (API 26) on. */
  public static boolean isSupported() {
    return Build.VERSION.SDK_INT >= 26;
  }

  public static boolean supportsChannels() {
    return isSupported();
  }

  /** Creates or updates one channel per member of the message; does nothing without channels. */
  public final void createChannels(ThreadsMessage channels) {
    if (!isSupported()) {
      return;
    }
    NotificationManager manager = (NotificationManager) notificationManager;
    for (ThreadMember member : channels.members) {
      manager.createNotificationChannel((NotificationChannel) ConverterFunction.mapPushMessage.apply(member));
    }
  }

  /**
   * Runs the task on the executor and hands its result to onSuccess, or what it threw to
   * onFailure, on the executor's thread.
   */
  public final void runAsync(Callable<?> task, ResultCallback onSuccess, ResultCallback onFailure) {
    executor.execute(() -> {
      Object result;
      try {
        result = task.call();
      } catch (Throwable t) {
        onFailure.onResult(t);
        return;
      }
      onSuccess.onResult(result);
    });
  }

  /** Whether the registered action config lists the action id as enabled. */
  public final boolean contains(String actionId) {
    String stored = ((SharedPreferences) preferences).getString(ACTION_CONFIG_KEY, null);
    if (stored == null) {
      return false;
    }
    PrimesSettingsBundle config;
    try {
      config = ProtoLiteBase.parseFrom(PrimesSettingsBundle.DEFAULT_INSTANCE,
          Base64.decode(stored, Base64.NO_WRAP));
    } catch (Exception e) {
      Log.w("flutter.pushmessaging", "Stored action config does not parse.", e);
      return false;
    }
    for (PrimesPluginSettings setting : config.settings_) {
      if (setting.enabled_ && setting.label_.equals(actionId)) {
        return true;
      }
    }
    return false;
  }
}
