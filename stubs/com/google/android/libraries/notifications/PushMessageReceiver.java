// Stand-in for the notification library's entry point for push messages: the receiver the
// messaging service delivers the library's pushes to.
package com.google.android.libraries.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BroadcastHandler;
import unnamed.ChimeComponentProvider;

/**
 * Hands each push message to the library's push handler (its "gcm" handler) on a background
 * thread, keeping the broadcast open until the handler is done. Pushes without the library's
 * payload extra are left to the app's other receivers.
 */
public final class PushMessageReceiver extends BroadcastReceiver {
  private static final ExecutorService executor = Executors.newSingleThreadExecutor();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())
        || !intent.hasExtra("payload")) {
      return;
    }
    Context appContext = context.getApplicationContext();
    PendingResult pending = goAsync();
    executor.execute(() -> {
      try {
        BroadcastHandler handler =
            ChimeComponentProvider.getComponent(appContext).getChannelDefinitions().get("gcm");
        if (handler != null) {
          handler.handle(intent);
        }
      } finally {
        pending.finish();
      }
    });
  }
}
