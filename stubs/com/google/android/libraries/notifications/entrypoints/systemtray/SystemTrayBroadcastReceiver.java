// Stand-in for the notification library's receiver
// com.google.android.libraries.notifications.entrypoints.systemtray.SystemTrayBroadcastReceiver,
// which the library's notifications name as the target of their dismiss and action intents.
package com.google.android.libraries.notifications.entrypoints.systemtray;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.TaskRunnable2;

/**
 * Hands each system tray intent to the library's system tray handler on a background thread,
 * keeping the broadcast open until the handler is done.
 */
public final class SystemTrayBroadcastReceiver extends BroadcastReceiver {
  private static final ExecutorService executor = Executors.newSingleThreadExecutor();

  @Override
  public void onReceive(Context context, Intent intent) {
    PendingResult pending = goAsync();
    Runnable task = new TaskRunnable2(context.getApplicationContext(), intent, 13);
    executor.execute(() -> {
      try {
        task.run();
      } finally {
        pending.finish();
      }
    });
  }
}
