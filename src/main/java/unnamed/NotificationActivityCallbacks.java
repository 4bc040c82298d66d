/*
 * Watches every activity of the application. When a Flutter activity is created from a
 * notification intent, it forwards the intent's serialized threads to Dart through the InputState
 * dispatcher. Pause and resume flip the handler's appInForeground flag. PushMessagingHandler
 * registers one instance in its constructor and copies that flag into each event it builds.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterFragmentActivity;

final class NotificationActivityCallbacks implements Application.ActivityLifecycleCallbacks {
  final PushMessagingHandler handler;
  final InputState dispatcher;

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    Intent intent;
    byte[] threadsData;

    // Activities that are not Flutter activities are ignored. Intents that reach an already
    // running activity go through PushMessagingHandler.onNewIntent instead.
    if (activity instanceof FlutterFragmentActivity || activity instanceof FlutterActivity) {
      intent = activity.getIntent();

      // The action strings and extra key match the intents PushMessagingHandler builds. Any other
      // action, or a null intent, dispatches nothing.
      if (intent != null && "NOTIFICATION_CLICK".equals(intent.getAction())) {
        threadsData = intent.getByteArrayExtra("chimeThreads");
        this.dispatcher.dispatch("onClick", threadsData);
      } else if (intent != null && "NOTIFICATION_ACTION".equals(intent.getAction())) {
        threadsData = intent.getByteArrayExtra("chimeThreads");
        this.dispatcher.dispatch("onAction", threadsData);
      }
    }
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    // Any activity pausing clears the flag. When moving between two activities, the next resume
    // sets it again, so the flag ends up true.
    this.handler.appInForeground = false;
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    this.handler.appInForeground = true;
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public final void onActivityStarted(Activity activity) {
  }

  @Override
  public final void onActivityStopped(Activity activity) {
  }

  public NotificationActivityCallbacks(PushMessagingHandler handler,
                                       InputState eventChannel,
                                       byte[] unusedBytes,
                                       byte[] moreUnusedBytes) {
    this.handler = handler;
    this.dispatcher = eventChannel;
  }
}
