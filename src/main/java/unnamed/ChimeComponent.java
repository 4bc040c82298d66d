package unnamed;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/** Component exposing the library's objects. */
public interface ChimeComponent {

  /** Returns the chime config. */
  ChimeConfig getChimeConfig();

  TaskRegistry getAccountManager();

  ExecutorService getExecutor();

  OptionalValue<RegistrationEventListener> getRegistrationEventListeners();

  Map<String, BroadcastHandler> getChannelDefinitions();

  void initialize();

  void shutdown();

  Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks();

  NotificationRenderer getNotificationRenderer();

  NotificationClickHandler getNotificationClickProvider();

  ThreadInterceptor getThreadInterceptorProvider();

  /** The stored threads Dart reads and removes. */
  ThreadApi getThreadApi();

  /** The work that removes every stored thread and notification. */
  ThreadApi getPendingWork();

  /** The accounts Dart registers. */
  AccountApi getAccountApi();

  /** The notification preferences of the accounts, when a preferences service is reachable. */
  Optional<PreferencesApi> getPreferencesApi();
}
