package unnamed;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/** Component exposing the library's objects. */
public interface ChimeComponent {

  /** Returns the chime config. */
  ChimeConfig getChimeConfig();

  ChimeAccountManager getAccountManager();

  ExecutorService getExecutor();

  OptionalRef<PreferencesApi> getRegistrationEventListeners();

  Map<String, SystemTrayHandler> getChannelDefinitions();

  void initialize();

  void shutdown();

  Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks();

  NotificationRenderer getNotificationRenderer();

  NotificationClickProvider getNotificationClickProvider();

  ThreadInterceptorProvider getThreadInterceptorProvider();
}
